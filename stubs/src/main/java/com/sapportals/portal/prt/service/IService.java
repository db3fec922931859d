package com.sapportals.portal.prt.service;

/**
 * Stand-in for the portal runtime's service interface (the portal is not rebuilt): only what a
 * host needs to start a service and to know it by its key.
 */
public interface IService {
  /**
   * Starts the service with the context its host made for it.
   *
   * @param serviceContext the context naming the service
   */
  public abstract void init(IServiceContext serviceContext);

  /**
   * @return the key the service is known by
   */
  public abstract String getKey();
}

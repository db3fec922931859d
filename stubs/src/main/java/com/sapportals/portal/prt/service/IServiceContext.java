package com.sapportals.portal.prt.service;

/**
 * Stand-in for the portal runtime's service context (the portal is not rebuilt): the name the
 * host started the service under.
 */
public interface IServiceContext {
  /**
   * @return the name of the service, which also names its SOAP registry
   */
  public abstract String getServiceName();
}

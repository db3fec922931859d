package com.sapportals.portal.prt.service.soap.mapping;

import java.util.Hashtable;

/**
 * Stand-in for the portal runtime's SOAP registry: one specialized registry per service name,
 * made on first use with the built-in types.
 */
public class SOAPRegistry {
  /** The member variable mm_instance */
  private static SOAPRegistry mm_instance = new SOAPRegistry();
  /** The member variable mm_registries */
  private Hashtable mm_registries = new Hashtable();

  public static SOAPRegistry getInstance() {
    return mm_instance;
  }

  /**
   * @return the registry of the service serviceName
   */
  public synchronized ISpecializedRegistry getSpecializedRegistry(String serviceName) {
    ISpecializedRegistry registry = (ISpecializedRegistry) mm_registries.get(serviceName);
    if (registry == null) {
      registry = new SpecializedRegistry();
      mm_registries.put(serviceName, registry);
    }
    return registry;
  }
}

package com.sapportals.portal.prt.service.soap.wsdl;

/**
 * Stand-in for the portal runtime's WSDL types section (the portal's WSDL generator is not
 * rebuilt): what the serializers' writeSchema is handed.
 */
public interface ITypes {
}

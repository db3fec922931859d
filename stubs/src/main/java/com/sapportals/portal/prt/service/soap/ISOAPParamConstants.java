package com.sapportals.portal.prt.service.soap;

import com.sapportals.portal.prt.service.soap.util.QName;

/**
 * Stand-in for the portal runtime's SOAP constants: the namespaces of SOAP encoding and XML
 * Schema, and the SOAP-encoded array type.
 */
public interface ISOAPParamConstants {
  public static final String SOAP_ENCODING = "http://schemas.xmlsoap.org/soap/encoding/";
  public static final String XSD = "http://www.w3.org/2001/XMLSchema";
  public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
  public static final QName SOAP_ARRAY = new QName(SOAP_ENCODING, "Array");
}

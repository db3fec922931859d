package com.sapportals.portal.prt.service.soap.decoding;

import com.sapportals.portal.prt.service.soap.ISOAPMessageContext;
import com.sapportals.portal.prt.service.soap.SOAPParameter;
import com.sapportals.portal.prt.service.soap.util.QName;

import javax.xml.soap.SOAPElement;

/**
 * Stand-in for the portal runtime's SOAP deserializer: reads one value from an element.
 */
public interface SOAPDeserializer {
  /**
   * @param inScopeEncStyle the encoding style for this envelope
   * @param type the XML type to read
   * @param element the element holding the value (null for a value held by an attribute)
   * @param context the SOAP message context
   * @return the value read
   */
  public abstract SOAPParameter unmarshall(String inScopeEncStyle, QName type, SOAPElement element, ISOAPMessageContext context);
}

package com.sapportals.portal.prt.service.soap.encoding;

import com.sapportals.portal.prt.service.soap.ISOAPMessageContext;
import com.sapportals.portal.prt.service.soap.exception.SOAPServiceException;
import com.sapportals.portal.prt.service.soap.wsdl.ITypes;

import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;

/**
 * Stand-in for the portal runtime's SOAP serializer: writes one value as a child of an element.
 */
public interface SOAPSerializer {
  /**
   * Writes value as the child nameParam of parent.
   *
   * @param inScopeEncStyle the encoding style for this envelope
   * @param type the class of the value
   * @param env the envelope being written
   * @param parent the element receiving the value
   * @param value the value, which may be null
   * @param nameParam the element name
   * @param context the SOAP message context
   */
  public abstract void marshall(String inScopeEncStyle, Class type, SOAPEnvelope env, SOAPElement parent, Object value, String nameParam, ISOAPMessageContext context) throws SOAPServiceException;

  /**
   * Writes the type's schema into the WSDL types section.
   */
  public abstract boolean writeSchema(ITypes types) throws Exception;
}

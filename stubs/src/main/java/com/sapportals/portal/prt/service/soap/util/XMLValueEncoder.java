package com.sapportals.portal.prt.service.soap.util;

import com.sapportals.portal.prt.service.soap.ISOAPMessageContext;
import com.sapportals.portal.prt.service.soap.ISOAPParamConstants;
import com.sapportals.portal.prt.service.soap.exception.SOAPServiceException;

import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;

/**
 * Stand-in for the portal runtime's helpers that write SOAP-encoded values.
 */
public class XMLValueEncoder {
  /**
   * Adds the child name to parent, with an xsi attribute (typeAttribute, such as "type") set to
   * typeValue, and text when it is not null.
   *
   * @param prefix the prefix that typeValue uses, already declared
   * @return the new child
   */
  public static SOAPElement addSOAPElement(SOAPEnvelope env, SOAPElement parent, String name, String prefix, String typeAttribute, String typeValue, String text, ISOAPMessageContext context) {
    try {
      SOAPElement child = parent.addChildElement(name);
      child.setAttributeNS(ISOAPParamConstants.XSI, constructValueforType(ISOAPParamConstants.XSI, typeAttribute, context), typeValue);
      if (text != null) {
        child.addTextNode(text);
      }
      return child;
    } catch (SOAPException e) {
      throw new SOAPServiceException(e.getMessage(), e);
    }
  }

  /**
   * @return "prefix:localPart", declaring a prefix for namespaceURI when there is none
   */
  public static String constructValueforType(String namespaceURI, String localPart, ISOAPMessageContext context) {
    String prefix = context.getPrefixForNamespace(namespaceURI);
    if (prefix == null) {
      prefix = context.addNamespaceDeclaration(namespaceURI);
    }
    return prefix + ":" + localPart;
  }

  /**
   * @return whether a value of typeClass can be null
   */
  public static boolean isNullable(Class typeClass) {
    return !typeClass.isPrimitive();
  }

  public static Exception convertFromException(Throwable throwable) {
    if (throwable instanceof Exception) {
      return (Exception) throwable;
    }
    return new Exception(throwable.toString());
  }
}

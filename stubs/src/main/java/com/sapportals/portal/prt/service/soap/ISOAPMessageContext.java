package com.sapportals.portal.prt.service.soap;

import com.sapportals.portal.prt.service.IServiceContext;

import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;

/**
 * Stand-in for the portal runtime's SOAP message context: the service and the envelope a message
 * is read from or written to, the namespace prefixes declared on it, and the state that a
 * serializer hands to the simple-type serializer it calls next.
 */
public interface ISOAPMessageContext {
  /**
   * @return the context of the service, whose name names its SOAP registry
   */
  public abstract IServiceContext getServiceDescriptor();

  public abstract String getEncodingStyle();

  public abstract SOAPEnvelope getEnvelope();

  /**
   * @return the prefix declared on the envelope for namespaceURI, or null
   */
  public abstract String getPrefixForNamespace(String namespaceURI);

  /**
   * Declares a new prefix for namespaceURI on the envelope.
   *
   * @return the prefix
   */
  public abstract String addNamespaceDeclaration(String namespaceURI);

  /**
   * @return a context for reading element, with the same service and envelope and nothing set
   */
  public abstract ISOAPMessageContext getChildSOAPMessageContext(ISOAPMessageContext context, SOAPElement element);

  /**
   * Whether the next simple value is written to, or read from, an attribute instead of an element.
   */
  public abstract void setEncodedAsAttribute(boolean encodedAsAttribute);

  public abstract boolean isEncodedAsAttribute();

  /**
   * The attribute's value that the next simple value is read from.
   */
  public abstract void addValueOfAttribute(String value);

  public abstract String getValueOfAttribute();

  /**
   * The value that the next simple value takes when its text is empty.
   */
  public abstract void addDefaultValue(String value);

  public abstract String getDefaultValue();
}

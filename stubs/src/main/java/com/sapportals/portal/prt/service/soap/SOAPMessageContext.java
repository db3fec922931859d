package com.sapportals.portal.prt.service.soap;

import com.sapportals.portal.prt.service.IServiceContext;
import com.sapportals.portal.prt.service.soap.exception.SOAPServiceException;

import java.util.Iterator;

import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;

/**
 * Stand-in for the portal runtime's SOAP message context, made for each message that is read or
 * written. Messages are SOAP-encoded.
 */
public class SOAPMessageContext implements ISOAPMessageContext {
  /** The member variable mm_service */
  private IServiceContext mm_service;
  /** The member variable mm_envelope */
  private SOAPEnvelope mm_envelope;
  /** The member variable mm_encodedAsAttribute */
  private boolean mm_encodedAsAttribute;
  /** The member variable mm_valueOfAttribute */
  private String mm_valueOfAttribute;
  /** The member variable mm_defaultValue */
  private String mm_defaultValue;

  /**
   * @param service the context of the service the message belongs to
   * @param envelope the envelope of the message
   */
  public SOAPMessageContext(IServiceContext service, SOAPEnvelope envelope) {
    this.mm_service = service;
    this.mm_envelope = envelope;
  }

  public IServiceContext getServiceDescriptor() {
    return mm_service;
  }

  public String getEncodingStyle() {
    return ISOAPParamConstants.SOAP_ENCODING;
  }

  public SOAPEnvelope getEnvelope() {
    return mm_envelope;
  }

  public String getPrefixForNamespace(String namespaceURI) {
    Iterator prefixes = mm_envelope.getNamespacePrefixes();
    while (prefixes.hasNext()) {
      String prefix = (String) prefixes.next();
      if (namespaceURI.equals(mm_envelope.getNamespaceURI(prefix))) {
        return prefix;
      }
    }
    return null;
  }

  public String addNamespaceDeclaration(String namespaceURI) {
    String prefix = "ns1";
    if (ISOAPParamConstants.XSI.equals(namespaceURI)) {
      prefix = "xsi";
    } else if (ISOAPParamConstants.XSD.equals(namespaceURI)) {
      prefix = "xsd";
    } else if (ISOAPParamConstants.SOAP_ENCODING.equals(namespaceURI)) {
      prefix = "SOAP-ENC";
    }
    for (int i = 2; mm_envelope.getNamespaceURI(prefix) != null; i++) {
      prefix = "ns" + i;
    }
    try {
      mm_envelope.addNamespaceDeclaration(prefix, namespaceURI);
    } catch (SOAPException e) {
      throw new SOAPServiceException(e.getMessage(), e);
    }
    return prefix;
  }

  public ISOAPMessageContext getChildSOAPMessageContext(ISOAPMessageContext context, SOAPElement element) {
    return new SOAPMessageContext(context.getServiceDescriptor(), context.getEnvelope());
  }

  public void setEncodedAsAttribute(boolean encodedAsAttribute) {
    mm_encodedAsAttribute = encodedAsAttribute;
  }

  public boolean isEncodedAsAttribute() {
    return mm_encodedAsAttribute;
  }

  public void addValueOfAttribute(String value) {
    mm_valueOfAttribute = value;
  }

  public String getValueOfAttribute() {
    return mm_valueOfAttribute;
  }

  public void addDefaultValue(String value) {
    mm_defaultValue = value;
  }

  public String getDefaultValue() {
    return mm_defaultValue;
  }
}

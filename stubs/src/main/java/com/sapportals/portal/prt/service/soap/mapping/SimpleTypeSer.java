package com.sapportals.portal.prt.service.soap.mapping;

import com.sapportals.portal.prt.service.soap.ISOAPMessageContext;
import com.sapportals.portal.prt.service.soap.ISOAPParamConstants;
import com.sapportals.portal.prt.service.soap.SOAPParameter;
import com.sapportals.portal.prt.service.soap.decoding.SOAPDeserializer;
import com.sapportals.portal.prt.service.soap.encoding.SOAPSerializer;
import com.sapportals.portal.prt.service.soap.exception.SOAPServiceException;
import com.sapportals.portal.prt.service.soap.types.Base64;
import com.sapportals.portal.prt.service.soap.util.QName;
import com.sapportals.portal.prt.service.soap.util.XMLValueEncoder;
import com.sapportals.portal.prt.service.soap.wsdl.ITypes;

import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;

/**
 * Stand-in for the portal runtime's built-in serializer and deserializer of one simple XML Schema
 * type, held as String, Integer, Boolean, Double or Base64. A value is an element's text, or an
 * attribute when the context says so.
 */
class SimpleTypeSer implements SOAPSerializer, SOAPDeserializer {
  /** The member variable mm_typeClass */
  private Class mm_typeClass;

  SimpleTypeSer(Class typeClass) {
    this.mm_typeClass = typeClass;
  }

  public void marshall(String inScopeEncStyle, Class type, SOAPEnvelope env, SOAPElement parent, Object value, String nameParam, ISOAPMessageContext context) throws SOAPServiceException {
    String text = null;
    if (value instanceof Base64) {
      text = java.util.Base64.getEncoder().encodeToString(((Base64) value).getBytes());
    } else if (value != null) {
      text = value.toString();
    }
    if (context.isEncodedAsAttribute()) {
      if (text != null) {
        parent.setAttribute(nameParam, text);
      }
      return;
    }
    QName qname = SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName()).getElementType(mm_typeClass, inScopeEncStyle);
    SOAPElement child = XMLValueEncoder.addSOAPElement(env, parent, nameParam, null, "type", XMLValueEncoder.constructValueforType(qname.getNamespaceURI(), qname.getLocalPart(), context), text, context);
    if (value == null) {
      child.setAttributeNS(ISOAPParamConstants.XSI, XMLValueEncoder.constructValueforType(ISOAPParamConstants.XSI, "nil", context), "true");
    }
  }

  public SOAPParameter unmarshall(String inScopeEncStyle, QName type, SOAPElement element, ISOAPMessageContext context) {
    String text = context.isEncodedAsAttribute() ? context.getValueOfAttribute() : element.getTextContent();
    if ((text == null || text.length() == 0) && context.getDefaultValue() != null) {
      text = context.getDefaultValue();
    }
    Object value = text;
    if (mm_typeClass == Integer.class) {
      value = Integer.valueOf(text.trim());
    } else if (mm_typeClass == Boolean.class) {
      value = Boolean.valueOf("true".equals(text.trim()) || "1".equals(text.trim()));
    } else if (mm_typeClass == Double.class) {
      value = Double.valueOf(text.trim());
    } else if (mm_typeClass == Base64.class) {
      value = new Base64(java.util.Base64.getMimeDecoder().decode(text));
    }
    return new SOAPParameter(type, mm_typeClass, value);
  }

  public boolean writeSchema(ITypes types) throws Exception {
    return true;
  }
}

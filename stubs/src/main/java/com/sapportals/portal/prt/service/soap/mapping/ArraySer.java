package com.sapportals.portal.prt.service.soap.mapping;

import com.sapportals.portal.prt.service.soap.ISOAPMessageContext;
import com.sapportals.portal.prt.service.soap.ISOAPParamConstants;
import com.sapportals.portal.prt.service.soap.SOAPParameter;
import com.sapportals.portal.prt.service.soap.decoding.SOAPDeserializer;
import com.sapportals.portal.prt.service.soap.encoding.SOAPSerializer;
import com.sapportals.portal.prt.service.soap.exception.PRTFaultSerializator;
import com.sapportals.portal.prt.service.soap.exception.SOAPServiceException;
import com.sapportals.portal.prt.service.soap.util.QName;
import com.sapportals.portal.prt.service.soap.util.XMLValueEncoder;
import com.sapportals.portal.prt.service.soap.util.XMLValueExtractor;
import com.sapportals.portal.prt.service.soap.wsdl.ITypes;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;

/**
 * Stand-in for the portal runtime's built-in serializer and deserializer of SOAP-encoded arrays
 * (SOAP-ENC:Array with SOAP-ENC:arrayType="ns:Item[n]"), each item written and read by the
 * registry's serializers of its type.
 */
class ArraySer implements SOAPSerializer, SOAPDeserializer {
  public void marshall(String inScopeEncStyle, Class type, SOAPEnvelope env, SOAPElement parent, Object value, String nameParam, ISOAPMessageContext context) throws SOAPServiceException {
    ISpecializedRegistry registry = SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName());
    Class itemClass = type.getComponentType();
    QName itemType = registry.getElementType(itemClass, inScopeEncStyle);
    SOAPElement array = XMLValueEncoder.addSOAPElement(env, parent, nameParam, null, "type", XMLValueEncoder.constructValueforType(ISOAPParamConstants.SOAP_ENCODING, "Array", context), null, context);
    if (value == null) {
      array.setAttributeNS(ISOAPParamConstants.XSI, XMLValueEncoder.constructValueforType(ISOAPParamConstants.XSI, "nil", context), "true");
      return;
    }
    int length = Array.getLength(value);
    array.setAttributeNS(ISOAPParamConstants.SOAP_ENCODING, XMLValueEncoder.constructValueforType(ISOAPParamConstants.SOAP_ENCODING, "arrayType", context), XMLValueEncoder.constructValueforType(itemType.getNamespaceURI(), itemType.getLocalPart(), context) + "[" + length + "]");
    SOAPSerializer serializer = registry.getSerializer(itemClass, inScopeEncStyle);
    for (int i = 0; i < length; i++) {
      context.setEncodedAsAttribute(false);
      serializer.marshall(inScopeEncStyle, itemClass, env, array, Array.get(value, i), "item", context);
    }
  }

  /**
   * @param type SOAP-ENC:Array, to read the item type from arrayType, or the item type itself
   */
  public SOAPParameter unmarshall(String inScopeEncStyle, QName type, SOAPElement element, ISOAPMessageContext context) {
    ISpecializedRegistry registry = SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName());
    QName itemType = type;
    if (ISOAPParamConstants.SOAP_ARRAY.equals(type)) {
      String arrayType = element.getAttributeNS(ISOAPParamConstants.SOAP_ENCODING, "arrayType");
      itemType = XMLValueExtractor.toQName(arrayType.substring(0, arrayType.indexOf('[')), element);
    }
    Class itemClass = registry.getTypeClass(itemType);
    if (itemClass == null) {
      throw new PRTFaultSerializator("Could not deserialize the object", new Exception("No class for the array items of type " + itemType));
    }
    ArrayList items = new ArrayList();
    for (Iterator iter = element.getChildElements(); iter.hasNext();) {
      Object child = iter.next();
      if (child instanceof SOAPElement) {
        items.add(child);
      }
    }
    Object array = Array.newInstance(itemClass, items.size());
    for (int i = 0; i < items.size(); i++) {
      ISOAPMessageContext itemContext = context.getChildSOAPMessageContext(context, (SOAPElement) items.get(i));
      SOAPElement item = XMLValueExtractor.getSOAPElementFromRef((SOAPElement) items.get(i), itemContext);
      if (XMLValueExtractor.isValueNull(item)) {
        continue;
      }
      QName qname = XMLValueExtractor.getQNameForElement(item, itemContext);
      if (qname == null) {
        qname = itemType;
      }
      Array.set(array, i, registry.getDeserializer(qname, inScopeEncStyle).unmarshall(inScopeEncStyle, qname, item, itemContext).getValue());
    }
    return new SOAPParameter(type, array.getClass(), array);
  }

  public boolean writeSchema(ITypes types) throws Exception {
    return true;
  }
}

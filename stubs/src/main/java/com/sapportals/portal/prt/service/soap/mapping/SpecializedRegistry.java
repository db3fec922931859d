package com.sapportals.portal.prt.service.soap.mapping;

import com.sapportals.portal.prt.service.soap.ISOAPParamConstants;
import com.sapportals.portal.prt.service.soap.decoding.SOAPDeserializer;
import com.sapportals.portal.prt.service.soap.encoding.SOAPSerializer;
import com.sapportals.portal.prt.service.soap.types.Base64;
import com.sapportals.portal.prt.service.soap.util.QName;

import java.util.Hashtable;

/**
 * Stand-in for the portal runtime's registry of one service, holding the built-in types
 * (xsd:string, xsd:int, xsd:boolean, xsd:double, xsd:base64Binary and SOAP-encoded arrays) and the
 * types the service adds.
 */
class SpecializedRegistry implements ISpecializedRegistry {
  /** The member variable mm_byClass */
  private Hashtable mm_byClass = new Hashtable();
  /** The member variable mm_byType */
  private Hashtable mm_byType = new Hashtable();
  /** The member variable mm_arraySer */
  private ArraySer mm_arraySer = new ArraySer();

  SpecializedRegistry() {
    addSimpleType("string", String.class, null);
    addSimpleType("int", Integer.class, Integer.TYPE);
    addSimpleType("boolean", Boolean.class, Boolean.TYPE);
    addSimpleType("double", Double.class, Double.TYPE);
    addSimpleType("base64Binary", Base64.class, null);
    mm_byType.put(ISOAPParamConstants.SOAP_ARRAY, new TypeMapping(Object[].class, ISOAPParamConstants.SOAP_ARRAY, mm_arraySer, mm_arraySer));
  }

  private void addSimpleType(String localPart, Class typeClass, Class primitiveClass) {
    QName qname = new QName(ISOAPParamConstants.XSD, localPart);
    SimpleTypeSer ser = new SimpleTypeSer(typeClass);
    addTypeMapping(typeClass, qname, ser, ser);
    if (primitiveClass != null) {
      mm_byClass.put(primitiveClass, mm_byClass.get(typeClass));
    }
  }

  public void addTypeMapping(Class typeClass, QName qname, SOAPSerializer serializer, SOAPDeserializer deserializer) {
    TypeMapping mapping = new TypeMapping(typeClass, qname, serializer, deserializer);
    mm_byClass.put(typeClass, mapping);
    mm_byType.put(qname, mapping);
  }

  public Object createIntance(Class typeClass) {
    try {
      return typeClass.newInstance();
    } catch (Exception e) {
      return null;
    }
  }

  public SOAPSerializer getSerializer(Class typeClass, String encodingStyle) {
    if (typeClass.isArray()) {
      return mm_arraySer;
    }
    TypeMapping mapping = getElementType(typeClass);
    return mapping == null ? null : mapping.getSerializer();
  }

  public SOAPDeserializer getDeserializer(QName type, String encodingStyle) {
    TypeMapping mapping = (TypeMapping) mm_byType.get(type);
    return mapping == null ? null : mapping.getDeserializer();
  }

  public QName getElementType(Class typeClass, String encodingStyle) {
    if (typeClass.isArray()) {
      return ISOAPParamConstants.SOAP_ARRAY;
    }
    TypeMapping mapping = getElementType(typeClass);
    return mapping == null ? null : mapping.getQName();
  }

  public TypeMapping getElementType(Class typeClass) {
    return (TypeMapping) mm_byClass.get(typeClass);
  }

  public Class getTypeClass(QName type) {
    TypeMapping mapping = (TypeMapping) mm_byType.get(type);
    return mapping == null ? null : mapping.getTypeClass();
  }
}

package com.sapportals.portal.prt.service.soap.mapping;

import com.sapportals.portal.prt.service.soap.decoding.SOAPDeserializer;
import com.sapportals.portal.prt.service.soap.encoding.SOAPSerializer;
import com.sapportals.portal.prt.service.soap.util.QName;

/**
 * Stand-in for the portal runtime's mapping of one class to its XML type and its serializers.
 */
public class TypeMapping {
  /** The member variable mm_typeClass */
  private Class mm_typeClass;
  /** The member variable mm_qname */
  private QName mm_qname;
  /** The member variable mm_serializer */
  private SOAPSerializer mm_serializer;
  /** The member variable mm_deserializer */
  private SOAPDeserializer mm_deserializer;

  TypeMapping(Class typeClass, QName qname, SOAPSerializer serializer, SOAPDeserializer deserializer) {
    this.mm_typeClass = typeClass;
    this.mm_qname = qname;
    this.mm_serializer = serializer;
    this.mm_deserializer = deserializer;
  }

  Class getTypeClass() {
    return mm_typeClass;
  }

  public QName getQName() {
    return mm_qname;
  }

  SOAPSerializer getSerializer() {
    return mm_serializer;
  }

  SOAPDeserializer getDeserializer() {
    return mm_deserializer;
  }
}

package com.sapportals.portal.prt.service.soap.mapping;

import com.sapportals.portal.prt.service.soap.decoding.SOAPDeserializer;
import com.sapportals.portal.prt.service.soap.encoding.SOAPSerializer;
import com.sapportals.portal.prt.service.soap.util.QName;

/**
 * Stand-in for the portal runtime's registry of one service: which class is which XML type, and
 * which serializer and deserializer handle it.
 */
public interface ISpecializedRegistry {
  /**
   * Maps typeClass to the XML type qname, written by serializer and read by deserializer.
   */
  public abstract void addTypeMapping(Class typeClass, QName qname, SOAPSerializer serializer, SOAPDeserializer deserializer);

  /**
   * @return a new instance of typeClass, or null when it can't be made
   */
  public abstract Object createIntance(Class typeClass);

  /**
   * @return the serializer of typeClass (any array class has one), or null
   */
  public abstract SOAPSerializer getSerializer(Class typeClass, String encodingStyle);

  /**
   * @return the deserializer of the XML type, or null
   */
  public abstract SOAPDeserializer getDeserializer(QName type, String encodingStyle);

  /**
   * @return the XML type of typeClass, or null
   */
  public abstract QName getElementType(Class typeClass, String encodingStyle);

  /**
   * @return the mapping of typeClass, or null
   */
  public abstract TypeMapping getElementType(Class typeClass);

  /**
   * @return the class mapped to the XML type, or null
   */
  public abstract Class getTypeClass(QName type);
}

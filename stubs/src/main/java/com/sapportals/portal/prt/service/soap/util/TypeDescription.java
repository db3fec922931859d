package com.sapportals.portal.prt.service.soap.util;

/**
 * Stand-in for the portal runtime's description of one field of a SOAP type: its class, name,
 * flags, default value and XML type.
 */
public class TypeDescription {
  /** The member variable mm_typeClass */
  private Class mm_typeClass;
  /** The member variable mm_name */
  private String mm_name;
  /** The member variable mm_nillable */
  private boolean mm_nillable;
  /** The member variable mm_defaultValue */
  private String mm_defaultValue;
  /** The member variable mm_attributeType */
  private boolean mm_attributeType;
  /** The member variable mm_qname */
  private QName mm_qname;

  /**
   * @param typeClass the field's class
   * @param name the field's element or attribute name
   * @param nillable whether the field may be null or nil
   * @param defaultValue the value read from empty text, or ""
   * @param attributeType whether the field is written as an attribute
   * @param qname the field's XML type (for an array, its item type)
   */
  public TypeDescription(Class typeClass, String name, boolean nillable, String defaultValue, boolean attributeType, QName qname) {
    this.mm_typeClass = typeClass;
    this.mm_name = name;
    this.mm_nillable = nillable;
    this.mm_defaultValue = defaultValue;
    this.mm_attributeType = attributeType;
    this.mm_qname = qname;
  }

  public Class getTypeClass() {
    return this.mm_typeClass;
  }

  public String getName() {
    return this.mm_name;
  }

  public boolean isNillable() {
    return this.mm_nillable;
  }

  public String getDefaultValue() {
    return this.mm_defaultValue;
  }

  public boolean isAttributeType() {
    return this.mm_attributeType;
  }

  public QName getQname() {
    return this.mm_qname;
  }
}

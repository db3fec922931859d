package com.sapportals.portal.prt.service.soap;

import com.sapportals.portal.prt.service.soap.util.QName;

/**
 * Stand-in for the portal runtime's decoded SOAP value: its XML type, its class and the value.
 */
public class SOAPParameter {
  /** The member variable mm_type */
  private QName mm_type;
  /** The member variable mm_typeClass */
  private Class mm_typeClass;
  /** The member variable mm_value */
  private Object mm_value;

  public SOAPParameter(QName type, Class typeClass, Object value) {
    this.mm_type = type;
    this.mm_typeClass = typeClass;
    this.mm_value = value;
  }

  public Object getValue() {
    return this.mm_value;
  }
}

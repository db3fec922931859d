package com.sapportals.portal.prt.service.soap.types;

/**
 * Stand-in for the portal runtime's SOAP type for xsd:base64Binary: holds the decoded bytes.
 */
public class Base64 {
  /** The member variable mm_bytes */
  private byte[] mm_bytes;

  /**
   * @param bytes the decoded value
   */
  public Base64(byte[] bytes) {
    this.mm_bytes = bytes;
  }

  /**
   * @return the decoded value
   */
  public byte[] getBytes() {
    return this.mm_bytes;
  }
}

package com.sapportals.portal.prt.service.soap.util;

/**
 * Stand-in for the portal runtime's qualified name: a namespace URI and a local part, equal when
 * both are.
 */
public class QName {
  /** The member variable mm_namespaceURI */
  private String mm_namespaceURI;
  /** The member variable mm_localPart */
  private String mm_localPart;

  public QName(String namespaceURI, String localPart) {
    this.mm_namespaceURI = namespaceURI;
    this.mm_localPart = localPart;
  }

  public String getNamespaceURI() {
    return this.mm_namespaceURI;
  }

  public String getLocalPart() {
    return this.mm_localPart;
  }

  public boolean equals(Object other) {
    if (!(other instanceof QName)) {
      return false;
    }
    QName name = (QName) other;
    return String.valueOf(mm_namespaceURI).equals(String.valueOf(name.mm_namespaceURI))
        && String.valueOf(mm_localPart).equals(String.valueOf(name.mm_localPart));
  }

  public int hashCode() {
    return String.valueOf(mm_namespaceURI).hashCode() * 31 + String.valueOf(mm_localPart).hashCode();
  }

  public String toString() {
    return "{" + mm_namespaceURI + "}" + mm_localPart;
  }
}

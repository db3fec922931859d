package com.sapportals.portal.prt.service.soap.util;

import com.sapportals.portal.prt.service.soap.ISOAPMessageContext;
import com.sapportals.portal.prt.service.soap.ISOAPParamConstants;
import com.sapportals.portal.prt.service.soap.exception.PRTFaultSerializator;

import java.util.Iterator;

import javax.xml.soap.SOAPElement;

/**
 * Stand-in for the portal runtime's helpers that read SOAP-encoded values.
 */
public class XMLValueExtractor {
  /**
   * @return whether element is marked xsi:nil
   */
  public static boolean isValueNull(SOAPElement element) {
    String nil = element.getAttributeNS(ISOAPParamConstants.XSI, "nil");
    return "true".equals(nil) || "1".equals(nil);
  }

  /**
   * @return the element that element refers to with href="#id", element itself when it has no
   *         href, or null for null
   */
  public static SOAPElement getSOAPElementFromRef(SOAPElement element, ISOAPMessageContext context) {
    if (element == null || !element.getAttribute("href").startsWith("#")) {
      return element;
    }
    String id = element.getAttribute("href").substring(1);
    SOAPElement target = findById(context.getEnvelope(), id);
    if (target == null) {
      throw new PRTFaultSerializator("Could not deserialize the object", new Exception("No element with the id " + id));
    }
    return target;
  }

  private static SOAPElement findById(SOAPElement element, String id) {
    if (id.equals(element.getAttribute("id"))) {
      return element;
    }
    Iterator children = element.getChildElements();
    while (children.hasNext()) {
      Object child = children.next();
      if (child instanceof SOAPElement) {
        SOAPElement found = findById((SOAPElement) child, id);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /**
   * @return the xsi:type of element, or null when it has none
   */
  public static QName getQNameForElement(SOAPElement element, ISOAPMessageContext context) {
    String type = element.getAttributeNS(ISOAPParamConstants.XSI, "type");
    return type.length() == 0 ? null : toQName(type, element);
  }

  /**
   * @return the QName of "prefix:localPart", its prefix resolved in the scope of element
   */
  public static QName toQName(String value, SOAPElement element) {
    int colon = value.indexOf(':');
    String prefix = colon < 0 ? null : value.substring(0, colon);
    return new QName(element.lookupNamespaceURI(prefix), value.substring(colon + 1));
  }
}

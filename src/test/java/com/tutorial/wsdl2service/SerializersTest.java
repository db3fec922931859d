/*
 * Unit tests of the three serializers that MyGoogleService.init registers, with no network
 * involved. Each test writes objects into a SOAP envelope, or parses hand-written envelope XML,
 * and reads the result back through the registry. marshall and read mirror how
 * MyGoogleService.call writes parameters and reads the return value, with an element named
 * "return" as the carrier. The cases cover round trips, href references to multiRef elements,
 * untyped children, null and nil handling, and the faults raised for children that cannot be read.
 * Those faults arrive as PRTFaultSerializator, whose message must contain the expected text.
 */
package com.tutorial.wsdl2service;

import com.sapportals.portal.prt.service.IServiceContext;
import com.sapportals.portal.prt.service.soap.ISOAPMessageContext;
import com.sapportals.portal.prt.service.soap.SOAPMessageContext;
import com.sapportals.portal.prt.service.soap.exception.PRTFaultSerializator;
import com.sapportals.portal.prt.service.soap.mapping.ISpecializedRegistry;
import com.sapportals.portal.prt.service.soap.mapping.SOAPRegistry;
import com.sapportals.portal.prt.service.soap.util.QName;
import com.sapportals.portal.prt.service.soap.util.XMLValueExtractor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPMessage;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The three serializers, as MyGoogleService registers them, writing and reading SOAP.
 */
public class SerializersTest {
  private static final IServiceContext CONTEXT = new IServiceContext() {
    public String getServiceName() {
      return IMyGoogleService.KEY;
    }
  };
  /**
   * Declares the SOAP-ENV, SOAP-ENC, xsi, xsd and g prefixes, with g bound to NAMESPACE. It ends
   * right after the opening Body tag, so callers append the body content and the closing tags.
   */
  private static final String ENVELOPE = "<SOAP-ENV:Envelope xmlns:SOAP-ENV='http://schemas.xmlsoap.org/soap/envelope/' xmlns:SOAP-ENC='http://schemas.xmlsoap.org/soap/encoding/'"
      + " xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' xmlns:xsd='http://www.w3.org/2001/XMLSchema' xmlns:g='urn:GoogleSearch'><SOAP-ENV:Body>";
  private static ISpecializedRegistry registry;

  @BeforeClass
  public static void startService() {
    // The instance is only used to fill the registry and is then dropped, because the registry is
    // found again by name.
    new MyGoogleService().init(CONTEXT);
    registry = SOAPRegistry.getInstance().getSpecializedRegistry(CONTEXT.getServiceName());
  }

  private static SOAPMessage marshall(Class type, Object value) throws Exception {
    SOAPMessage message = MessageFactory.newInstance().createMessage();
    SOAPEnvelope envelope = message.getSOAPPart().getEnvelope();
    ISOAPMessageContext context = new SOAPMessageContext(CONTEXT, envelope);
    // Writes value directly into the body under the name return, as print in the example does.
    registry.getSerializer(type, context.getEncodingStyle()).marshall(context.getEncodingStyle(), type, envelope, envelope.getBody(), value, "return", context);
    return message;
  }

  private static String write(Class type, Object value) throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    marshall(type, value).writeTo(out);
    // Returned as a string so that two writes can be compared text for text.
    return out.toString("UTF-8");
  }

  /** Reads the first element of the message's body as the type it names. */
  private static Object read(String xml) throws Exception {
    SOAPMessage message = MessageFactory.newInstance().createMessage(null, new ByteArrayInputStream(xml.getBytes("UTF-8")));
    ISOAPMessageContext context = new SOAPMessageContext(CONTEXT, message.getSOAPPart().getEnvelope());
    // Takes the body's first child as an element, which holds because the XML built here has
    // nothing between Body and the first element.
    SOAPElement element = (SOAPElement) message.getSOAPBody().getChildElements().next();
    QName type = XMLValueExtractor.getQNameForElement(element, context);
    return registry.getDeserializer(type, context.getEncodingStyle()).unmarshall(context.getEncodingStyle(), type, element, context).getValue();
  }

  /**
   * For example, body("DirectoryCategory", "", fields) wraps fields in a return element typed
   * g:DirectoryCategory; attributes goes into its start tag.
   */
  private static String body(String type, String attributes, String fields) {
    return ENVELOPE + "<return xsi:type='g:" + type + "' " + attributes + ">" + fields + "</return></SOAP-ENV:Body></SOAP-ENV:Envelope>";
  }

  private static void assertFault(String expected, String xml) throws Exception {
    try {
      read(xml);
      fail("read " + xml);
    } catch (PRTFaultSerializator e) {
      // indexOf is used because the message may hold more text than the expected part.
      assertTrue(e.getMessage(), e.getMessage().indexOf(expected) >= 0);
    }
  }

  @Test
  public void searchResultWrittenAndReadBackIsEqual() throws Exception {
    DirectoryCategory category = new DirectoryCategory("", "Top/Computers");
    ResultElement first = new ResultElement(category, true, "sum 1", "a.org", "One", "2k", "http://a.org/1", "<b>x</b> 1", "Dir 1");
    ResultElement second = new ResultElement(new DirectoryCategory("enc", "Top/Science"), false, "sum 2", "b.org", "Two", "3k", "http://b.org/2", "x 2", "Dir 2");
    // The same category object appears in first and in the categories array, so its round trip is
    // checked from both places.
    GoogleSearchResult result = new GoogleSearchResult("tips", new ResultElement[] {first, second}, 0.25, true, new DirectoryCategory[] {category}, 12, false, 3, 2, "x y", "comments");

    GoogleSearchResult back = (GoogleSearchResult) read(write(GoogleSearchResult.class, result));

    // Writing the read-back copy must give the same XML as writing the original, which checks
    // every field at once, including those not asserted below.
    assertEquals(write(GoogleSearchResult.class, result), write(GoogleSearchResult.class, back));
    assertEquals(2, back.getStartIndex());
    assertEquals(3, back.getEndIndex());
    assertEquals(12, back.getEstimatedTotalResultsCount());
    assertEquals(0.25, back.getSearchTime(), 0);
    assertTrue(back.isDocumentFiltering());
    assertEquals("x y", back.getSearchQuery());
    assertEquals("Two", back.getResultElements()[1].getTitle());
    assertEquals("Top/Science", back.getResultElements()[1].getDirectoryCategory().getFullViewableName());
    assertTrue(back.getResultElements()[0].isRelatedInformationPresent());
    assertEquals("Top/Computers", back.getDirectoryCategories()[0].getFullViewableName());
  }

  @Test
  public void untypedAndReferencedElementsAreReadByTheirDeclaredTypes() throws Exception {
    // Neither the item nor its children carry xsi:type, so each field must be read by its declared
    // type. relatedInformationPresent is written as 1, and directoryCategory is only an href.
    String item = "<item><URL>http://a.org/1</URL><title>One</title><hostName>a.org</hostName><directoryCategory href='#c1'/>"
        + "<relatedInformationPresent>1</relatedInformationPresent><summary>s</summary><cachedSize>1k</cachedSize><snippet>x</snippet><directoryTitle>d</directoryTitle></item>";
    // The multiRef with id c1 is referenced both by the item and by the directoryCategories array,
    // so both must resolve to Top/Arts.
    String xml = ENVELOPE + "<return xsi:type='g:GoogleSearchResult'><endIndex>1</endIndex><resultElements>" + item + "</resultElements>"
        + "<searchTips/><searchTime>0.5</searchTime><documentFiltering>false</documentFiltering><directoryCategories><item href='#c1'/></directoryCategories>"
        + "<estimatedTotalResultsCount>1</estimatedTotalResultsCount><estimateIsExact>true</estimateIsExact><startIndex>1</startIndex>"
        + "<searchQuery>q</searchQuery><searchComments/></return>"
        + "<multiRef id='c1' xsi:type='g:DirectoryCategory'><specialEncoding/><fullViewableName>Top/Arts</fullViewableName></multiRef></SOAP-ENV:Body></SOAP-ENV:Envelope>";

    GoogleSearchResult result = (GoogleSearchResult) read(xml);

    assertEquals(1, result.getResultElements().length);
    assertEquals("One", result.getResultElements()[0].getTitle());
    assertTrue(result.getResultElements()[0].isRelatedInformationPresent());
    assertEquals("Top/Arts", result.getResultElements()[0].getDirectoryCategory().getFullViewableName());
    assertEquals("Top/Arts", result.getDirectoryCategories()[0].getFullViewableName());
    assertEquals(0.5, result.getSearchTime(), 0);
    // An empty searchTips element reads as an empty string, not null.
    assertEquals("", result.getSearchTips());
  }

  @Test
  public void nullNonNillableFieldIsRefusedWhenWriting() throws Exception {
    // Only searchQuery is null here, so the fault must name that field.
    GoogleSearchResult result = new GoogleSearchResult("", new ResultElement[0], 0, false, new DirectoryCategory[0], 0, false, 0, 0, null, "");
    ResultElement element = new ResultElement(new DirectoryCategory("", ""), false, "", "", null, "", "", "", "");
    Object[] values = {result, element, new DirectoryCategory("", null)};
    String[] fields = {"searchQuery", "title", "fullViewableName"};
    for (int i = 0; i < values.length; i++) {
      try {
        // values[i].getClass() selects the serializer by the object's concrete class.
        write(values[i].getClass(), values[i]);
        fail("wrote " + fields[i] + " null");
      } catch (PRTFaultSerializator e) {
        assertTrue(e.getMessage(), e.getMessage().indexOf("The parameter " + fields[i] + " is null") >= 0);
      }
    }
  }

  @Test
  public void nullObjectIsWrittenNil() throws Exception {
    Class[] types = {ResultElement.class, DirectoryCategory.class};
    for (int i = 0; i < types.length; i++) {
      // A whole object that is null is written as a nil element instead of being refused as a null
      // field is.
      SOAPElement written = (SOAPElement) marshall(types[i], null).getSOAPBody().getChildElements().next();
      assertTrue(types[i].getName(), XMLValueExtractor.isValueNull(written));
    }
  }

  @Test
  public void nilNonNillableElementIsRefusedWhenReading() throws Exception {
    // A nil on a field that may not be null is refused on reading with the same message used when
    // writing.
    String nil = " xsi:type='xsd:string' xsi:nil='true'/>";
    assertFault("The parameter searchQuery is null", body("GoogleSearchResult", "", "<searchQuery" + nil));
    assertFault("The parameter title is null", body("ResultElement", "", "<title" + nil));
    assertFault("The parameter fullViewableName is null", body("DirectoryCategory", "", "<fullViewableName" + nil));
  }

  @Test
  public void elementOfTypeWithoutDeserializerIsRefused() throws Exception {
    // The element is typed xsd:float, for which no deserializer is registered, so all three types
    // refuse it.
    String extra = "<extra xsi:type='xsd:float'>1.5</extra>";
    assertFault("The Deserializer for float not found", body("GoogleSearchResult", "", extra));
    assertFault("The Deserializer for float not found", body("ResultElement", "", extra));
    assertFault("The Deserializer for float not found", body("DirectoryCategory", "", extra));
  }

  @Test
  public void unknownElementWithoutTypeIsRefused() throws Exception {
    // An element that is neither a known field nor typed by xsi:type cannot be given a type, so
    // reading stops with this message.
    assertFault("Cannot found the type of the parameter extra", body("GoogleSearchResult", "", "<extra>1</extra>"));
    assertFault("Cannot found the type of the parameter extra", body("ResultElement", "", "<extra>1</extra>"));
    assertFault("Cannot found the type of the parameter extra", body("DirectoryCategory", "", "<extra>1</extra>"));
  }

  @Test
  public void unknownAttributesAndFieldsSentAsAttributesAreSkipped() throws Exception {
    // Attributes on return are ignored even when named like a field. searchQuery therefore keeps
    // its element value q, not no, and the unknown color attribute is skipped as well.
    GoogleSearchResult result = (GoogleSearchResult) read(body("GoogleSearchResult", "color='red' searchQuery='no'", "<searchQuery xsi:type='xsd:string'>q</searchQuery>"));
    ResultElement element = (ResultElement) read(body("ResultElement", "color='red' title='no'", "<title xsi:type='xsd:string'>One</title>"));
    DirectoryCategory category = (DirectoryCategory) read(body("DirectoryCategory", "color='red' fullViewableName='no'", "<fullViewableName xsi:type='xsd:string'>Top</fullViewableName>"));

    assertEquals("q", result.getSearchQuery());
    assertEquals("One", element.getTitle());
    assertEquals("Top", category.getFullViewableName());
  }
}

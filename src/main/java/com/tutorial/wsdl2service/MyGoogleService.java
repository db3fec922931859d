/*
 * Client for the urn:GoogleSearch rpc/encoded SOAP operations, offered as a portal service. init
 * stores the context and registers serializers for the three data types in the registry named by
 * the context's service name. Each public operation packs its parameter names, Java types and
 * values into parallel arrays and hands them to call. call builds the request, marshals each
 * parameter, posts it to mm_endpoint, and unmarshals the return value by its declared type.
 * getSecurisedServiceConnection copies the context and endpoint into a new instance that carries a
 * user, and that instance's requests add a Basic Authorization header.
 */
package com.tutorial.wsdl2service;

import com.sap.portal.prt.service.soap.serializers.DirectoryCategorySer;
import com.sap.portal.prt.service.soap.serializers.GoogleSearchResultSer;
import com.sap.portal.prt.service.soap.serializers.ResultElementSer;
import com.sapportals.portal.prt.service.IServiceContext;
import com.sapportals.portal.prt.service.soap.ISOAPMessageContext;
import com.sapportals.portal.prt.service.soap.SOAPMessageContext;
import com.sapportals.portal.prt.service.soap.exception.SOAPServiceException;
import com.sapportals.portal.prt.service.soap.mapping.ISpecializedRegistry;
import com.sapportals.portal.prt.service.soap.mapping.SOAPRegistry;
import com.sapportals.portal.prt.service.soap.types.Base64;
import com.sapportals.portal.prt.service.soap.util.QName;
import com.sapportals.portal.prt.service.soap.util.XMLValueExtractor;
import com.sapportals.portal.prt.session.IUserContext;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;

import javax.xml.messaging.URLEndpoint;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPConnection;
import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

/**
 * The portal service for googlewebservice. Each call is an rpc/encoded SOAP request to the
 * endpoint, its parameters written and its return value read by the serializers of the service's
 * registry.
 */
public class MyGoogleService implements IMyGoogleService {
  /** The namespace of the web service and of its data types */
  public static final String NAMESPACE = "urn:GoogleSearch";
  /** The member variable mm_context */
  private IServiceContext mm_context;
  /** The member variable mm_endpoint */
  private URLEndpoint mm_endpoint = new URLEndpoint("http://api.google.com/search/beta2");
  /** The member variable mm_userContext, null unless the calls are made for a user */
  private IUserContext mm_userContext;

  /**
   * Keeps the context and registers the three data types with their serializers in the registry
   * of the service.
   *
   * @param serviceContext the context the host started the service with
   */
  public void init(IServiceContext serviceContext) {
    // mm_context is null until this runs, and call reads it on every request, so init must precede
    // any operation.
    this.mm_context = serviceContext;
    // The registry is keyed by service name. Instances sharing this context, including copies made
    // by getSecurisedServiceConnection, read the mappings registered here.
    ISpecializedRegistry registry = SOAPRegistry.getInstance().getSpecializedRegistry(serviceContext.getServiceName());
    DirectoryCategorySer directoryCategorySer = new DirectoryCategorySer();
    // Each mapping ties a Java class to its XML type name in NAMESPACE, with one object acting as
    // both serializer and deserializer. call finds the serializer by class and the deserializer by
    // the QName read from the reply.
    registry.addTypeMapping(DirectoryCategory.class, new QName(NAMESPACE, "DirectoryCategory"), directoryCategorySer, directoryCategorySer);
    ResultElementSer resultElementSer = new ResultElementSer();
    registry.addTypeMapping(ResultElement.class, new QName(NAMESPACE, "ResultElement"), resultElementSer, resultElementSer);
    GoogleSearchResultSer googleSearchResultSer = new GoogleSearchResultSer();
    registry.addTypeMapping(GoogleSearchResult.class, new QName(NAMESPACE, "GoogleSearchResult"), googleSearchResultSer, googleSearchResultSer);
  }

  public String getKey() {
    return KEY;
  }

  /**
   * Copies made earlier by getSecurisedServiceConnection keep the endpoint they were made with.
   */
  public void setURLEndPoint(URLEndpoint endpoint) {
    this.mm_endpoint = endpoint;
  }

  public URLEndpoint getURLEndPoint() {
    return this.mm_endpoint;
  }

  /**
   * Returns a service with the same context and endpoint whose requests name the user.
   */
  public IMyGoogleService getSecurisedServiceConnection(IUserContext userContext) {
    // The copy skips init and relies on the mappings already registered under the shared context
    // name. This instance is left without a user.
    MyGoogleService service = new MyGoogleService();
    service.mm_context = this.mm_context;
    service.mm_endpoint = this.mm_endpoint;
    service.mm_userContext = userContext;
    return service;
  }

  public Base64 doGetCachedPage(String key, String url) {
    // The names become child elements of the operation element, in array order. The types choose
    // the serializer for each value.
    return (Base64) call("doGetCachedPage", new String[] {"key", "url"}, new Class[] {String.class, String.class}, new Object[] {key, url});
  }

  public String doSpellingSuggestion(String key, String phrase) {
    return (String) call("doSpellingSuggestion", new String[] {"key", "phrase"}, new Class[] {String.class, String.class}, new Object[] {key, phrase});
  }

  public GoogleSearchResult doGoogleSearch(String key, String query, int start, int maxResults, boolean filter, String restrict, boolean safeSearch, String languageRestrict, String inputEncoding, String outputEncoding) {
    // These are the wire names, so q, lr, ie and oe differ from the Java parameter names.
    String[] names = {"key", "q", "start", "maxResults", "filter", "restrict", "safeSearch", "lr", "ie", "oe"};
    Class[] types = {String.class, String.class, int.class, int.class, boolean.class, String.class, boolean.class, String.class, String.class, String.class};
    // Primitives are boxed to fit the Object array. The int.class and boolean.class entries in
    // types, not the wrapper classes, choose their serializers.
    Object[] values = {key, query, new Integer(start), new Integer(maxResults), new Boolean(filter), restrict, new Boolean(safeSearch), languageRestrict, inputEncoding, outputEncoding};
    return (GoogleSearchResult) call("doGoogleSearch", names, types, values);
  }

  /**
   * Sends the rpc/encoded call method with the parameters to the endpoint and reads its return
   * value.
   *
   * @throws SOAPServiceException with the fault's text when the server answers with a fault, or
   *         when the call fails
   */
  private Object call(String method, String[] names, Class[] types, Object[] values) {
    // Looked up on each call by the context's name, so init must already have run for this name.
    ISpecializedRegistry registry = SOAPRegistry.getInstance().getSpecializedRegistry(mm_context.getServiceName());
    try {
      SOAPMessage request = MessageFactory.newInstance().createMessage();
      SOAPEnvelope envelope = request.getSOAPPart().getEnvelope();
      // The context tracks the prefixes declared on this envelope. Its encoding style is also set
      // on the envelope so the body is read as encoded.
      ISOAPMessageContext context = new SOAPMessageContext(mm_context, envelope);
      envelope.setEncodingStyle(context.getEncodingStyle());
      // The operation element is qualified by a prefix newly declared for NAMESPACE; for example,
      // doSpellingSuggestion holds key and phrase.
      SOAPElement callElement = envelope.getBody().addChildElement(method, context.addNamespaceDeclaration(NAMESPACE));
      for (int i = 0; i < names.length; i++) {
        // Reset before each parameter because the flag governs the next simple value and a
        // serializer may leave it set. Every parameter is written as an element, not an attribute.
        context.setEncodedAsAttribute(false);
        registry.getSerializer(types[i], context.getEncodingStyle()).marshall(context.getEncodingStyle(), types[i], envelope, callElement, values[i], names[i], context);
      }
      // The SOAPAction header is the namespace followed by Action, in quotes:
      // "urn:GoogleSearchAction".
      request.getMimeHeaders().addHeader("SOAPAction", "\"" + NAMESPACE + "Action\"");
      if (mm_userContext != null) {
        // The credentials are the logon id, a colon and an empty password, encoded as UTF-8 and
        // then Base64. For example, logon id u gives the bytes of "u:" and the header "Basic
        // dTo=".
        byte[] credentials = (mm_userContext.getLogonUid() + ":").getBytes("UTF-8");
        request.getMimeHeaders().addHeader("Authorization", "Basic " + java.util.Base64.getEncoder().encodeToString(credentials));
      }
      // A new connection is made per call and closed in the finally block even when the call
      // throws.
      SOAPConnection connection = SOAPConnectionFactory.newInstance().createConnection();
      SOAPMessage response;
      try {
        response = connection.call(request, new URL(mm_endpoint.getURL()));
      } finally {
        connection.close();
      }
      // A fault in the reply becomes a SOAPServiceException carrying only the fault string.
      SOAPBody body = response.getSOAPBody();
      if (body.hasFault()) {
        throw new SOAPServiceException(body.getFault().getFaultString(), null);
      }
      // The reply gets its own context, since prefixes and references must be resolved against the
      // envelope being read, not the request's.
      context = new SOAPMessageContext(mm_context, response.getSOAPPart().getEnvelope());
      // In the rpc layout, the body's first element is the response wrapper and its first element
      // is the return value. That value is passed through getSOAPElementFromRef with the reply's
      // context.
      SOAPElement returnElement = XMLValueExtractor.getSOAPElementFromRef(firstChild(firstChild(body)), context);
      // For example, an xsi:type of GoogleSearchResult in NAMESPACE selects the deserializer that
      // init registered, and the caller casts the value returned.
      QName type = XMLValueExtractor.getQNameForElement(returnElement, context);
      return registry.getDeserializer(type, context.getEncodingStyle()).unmarshall(context.getEncodingStyle(), type, returnElement, context).getValue();
    } catch (SOAPException e) {
      throw new SOAPServiceException(e.getMessage(), e);
    } catch (MalformedURLException e) {
      throw new SOAPServiceException(e.getMessage(), e);
    } catch (UnsupportedEncodingException e) {
      throw new SOAPServiceException(e.getMessage(), e);
    }
  }

  /**
   * @return the first child element of element
   */
  private static SOAPElement firstChild(SOAPElement element) {
    // Text and other non-element nodes, such as whitespace between tags, are skipped. An element
    // with no child element raises SOAPServiceException naming it.
    Iterator children = element.getChildElements();
    while (children.hasNext()) {
      Object child = children.next();
      if (child instanceof SOAPElement) {
        return (SOAPElement) child;
      }
    }
    throw new SOAPServiceException("No element in " + element.getElementName().getQualifiedName(), null);
  }
}

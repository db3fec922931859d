/*
 * Runs one call of MyGoogleService from the command line. main builds the service and starts it
 * with CONTEXT, which puts its serializers in the registry named IMyGoogleService.KEY. It then
 * sets the endpoint from args[0] and picks the call from args[2]. Search results go to print,
 * which writes a summary line and each result element, then marshals the whole result into a fresh
 * SOAP envelope through that same registry, so init must run before print. A SOAPServiceException
 * from any call prints its message and ends the process with status 1.
 */
package com.tutorial.wsdl2service.example;

import com.sapportals.portal.prt.service.IServiceContext;
import com.sapportals.portal.prt.service.soap.ISOAPMessageContext;
import com.sapportals.portal.prt.service.soap.SOAPMessageContext;
import com.sapportals.portal.prt.service.soap.exception.SOAPServiceException;
import com.sapportals.portal.prt.service.soap.mapping.SOAPRegistry;
import com.sapportals.portal.prt.session.IUserContext;
import com.tutorial.wsdl2service.GoogleSearchResult;
import com.tutorial.wsdl2service.IMyGoogleService;
import com.tutorial.wsdl2service.MyGoogleService;
import com.tutorial.wsdl2service.ResultElement;

import javax.xml.messaging.URLEndpoint;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPMessage;

/**
 * Does the portal's part for MyGoogleService: creates it, starts it with a context named
 * IMyGoogleService.KEY, points it at an endpoint and makes one call.
 * <pre>
 * MyGoogleServiceExample endpoint key search query [start [maxResults]]
 * MyGoogleServiceExample endpoint key spelling phrase
 * MyGoogleServiceExample endpoint key cached url
 * MyGoogleServiceExample endpoint key user logonId query
 * </pre>
 */
public class MyGoogleServiceExample {
  /** The context the portal starts the service with */
  private static final IServiceContext CONTEXT = new IServiceContext() {
    // Every lookup through CONTEXT, in the service and in print, resolves to the registry keyed by
    // this name.
    public String getServiceName() {
      return IMyGoogleService.KEY;
    }
  };

  public static void main(final String[] args) throws Exception {
    MyGoogleService service = new MyGoogleService();
    // init must come before any call, because it registers the type mappings that the calls and
    // print look up by the context's name.
    service.init(CONTEXT);
    // call builds a URL from this endpoint's address on every request, so a malformed address
    // shows up as a SOAPServiceException from the call below.
    service.setURLEndPoint(new URLEndpoint(args[0]));
    String key = args[1];
    String call = args[2];
    try {
      // Any call name other than spelling, cached or user falls through to the search branch, so a
      // mistyped name searches for args[3].
      if (call.equals("spelling")) {
        System.out.println(service.doSpellingSuggestion(key, args[3]));
      } else if (call.equals("cached")) {
        // The page comes back as bytes, which are turned into text as UTF-8.
        System.out.println(new String(service.doGetCachedPage(key, args[3]).getBytes(), "UTF-8"));
      } else if (call.equals("user")) {
        // The user variant calls through a separate service object that shares this one's context
        // and endpoint and sends the logon id from args[3]. Its query is therefore args[4], not
        // args[3].
        IMyGoogleService connection = service.getSecurisedServiceConnection(new IUserContext() {
          public String getLogonUid() {
            return args[3];
          }
        });
        // Always asks for the first ten results from index 0.
        print(connection.doGoogleSearch(key, args[4], 0, 10, false, "", false, "", "UTF-8", "UTF-8"));
      } else {
        // start and maxResults are optional. With the arguments ep key search soap 1 2, start is 1
        // and maxResults is 2; without them, ten results from index 0 are asked for.
        int start = args.length > 4 ? Integer.parseInt(args[4]) : 0;
        int maxResults = args.length > 5 ? Integer.parseInt(args[5]) : 10;
        print(service.doGoogleSearch(key, args[3], start, maxResults, false, "", false, "", "UTF-8", "UTF-8"));
      }
    } catch (SOAPServiceException e) {
      // Only the message is printed, not the stack trace or the cause.
      System.err.println(e.getMessage());
      System.exit(1);
    }
  }

  /**
   * Prints the counts and each result, then the result written back as SOAP through the registry.
   */
  private static void print(GoogleSearchResult result) throws Exception {
    // Prints a line such as "Results 1-1 of about 1 for schema (0.01 seconds)".
    System.out.println("Results " + result.getStartIndex() + "-" + result.getEndIndex() + " of about " + result.getEstimatedTotalResultsCount() + " for " + result.getSearchQuery() + " (" + result.getSearchTime() + " seconds)");
    ResultElement[] elements = result.getResultElements();
    for (int i = 0; i < elements.length; i++) {
      System.out.println();
      System.out.println(elements[i].getTitle());
      System.out.println(elements[i].getURL());
      System.out.println(elements[i].getSnippet());
      System.out.println("Category: " + elements[i].getDirectoryCategory().getFullViewableName());
    }
    System.out.println();
    SOAPMessage message = MessageFactory.newInstance().createMessage();
    SOAPEnvelope envelope = message.getSOAPPart().getEnvelope();
    // A message context over the empty envelope supplies the encoding style and the namespace
    // prefixes that the serializer writes with.
    ISOAPMessageContext context = new SOAPMessageContext(CONTEXT, envelope);
    // Uses the serializer that init registered under CONTEXT's name for GoogleSearchResult. It
    // writes the result as a "return" element directly in the body.
    SOAPRegistry.getInstance().getSpecializedRegistry(CONTEXT.getServiceName()).getSerializer(GoogleSearchResult.class, context.getEncodingStyle()).marshall(context.getEncodingStyle(), GoogleSearchResult.class, envelope, envelope.getBody(), result, "return", context);
    // writeTo prints the whole envelope as XML with no trailing line break, which is why a println
    // follows.
    message.writeTo(System.out);
    System.out.println();
  }
}

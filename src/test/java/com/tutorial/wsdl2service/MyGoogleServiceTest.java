/*
 * Integration tests of MyGoogleService against a SearchServer started on a local port for the
 * whole class. start builds one shared service, started as the portal starts it and pointed at
 * that server, and stop shuts the server down after all tests. The tests cover search fields and
 * paging, spelling, cached pages, faults and transport failures, and the per-user connection,
 * whose effect is read back through getLastUser. The expected values depend on the data
 * SearchServer answers with.
 */
package com.tutorial.wsdl2service;

import com.sapportals.portal.prt.service.IServiceContext;
import com.sapportals.portal.prt.service.soap.exception.SOAPServiceException;
import com.sapportals.portal.prt.session.IUserContext;
import com.sun.net.httpserver.HttpServer;

import javax.xml.messaging.URLEndpoint;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stub.searchservice.SearchServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * MyGoogleService, started as its host starts it, calling the search web service stand-in on
 * this machine.
 */
public class MyGoogleServiceTest {
  private static SearchServer searchServer;
  private static HttpServer httpServer;
  private static MyGoogleService service;

  @BeforeClass
  public static void start() throws Exception {
    searchServer = new SearchServer();
    // Port 0 lets the system pick a free port, which is read back below to build the endpoint.
    httpServer = searchServer.start(0);
    service = new MyGoogleService();
    service.init(new IServiceContext() {
      public String getServiceName() {
        return IMyGoogleService.KEY;
      }
    });
    // The path is the same as the default endpoint's path; only the host and port change.
    service.setURLEndPoint(new URLEndpoint("http://localhost:" + httpServer.getAddress().getPort() + "/search/beta2"));
  }

  @AfterClass
  public static void stop() {
    // A delay of 0 stops the server without waiting for exchanges still in progress.
    httpServer.stop(0);
  }

  /**
   * Fixes the key and leaves filter and safeSearch off, restrict and the language empty, and both
   * encodings UTF-8.
   */
  private static GoogleSearchResult search(IMyGoogleService connection, String query, int start, int maxResults) {
    return connection.doGoogleSearch("key", query, start, maxResults, false, "", false, "", "UTF-8", "UTF-8");
  }

  @Test
  public void searchReturnsThePagesHoldingEveryWordWithEveryField() {
    GoogleSearchResult result = search(service, "soap http", 0, 10);

    assertEquals("soap http", result.getSearchQuery());
    // Both words must match. This query finds two pages, while soap alone finds four in the paging
    // test.
    assertEquals(2, result.getEstimatedTotalResultsCount());
    // start in the request counts from 0, while startIndex and endIndex count from 1 and are
    // inclusive: start 0 with two hits gives 1 to 2.
    assertEquals(1, result.getStartIndex());
    assertEquals(2, result.getEndIndex());
    assertEquals(2, result.getResultElements().length);
    assertEquals(2, result.getDirectoryCategories().length);
    assertTrue(result.getSearchTime() >= 0);
    ResultElement first = result.getResultElements()[0];
    assertEquals("http://www.w3.org/TR/wsdl", first.getURL());
    assertEquals("Web Services Description Language (WSDL) 1.1", first.getTitle());
    assertEquals("This document describes how to use WSDL in conjunction with <b>SOAP</b> 1.1, <b>HTTP</b> GET and POST, and MIME.", first.getSnippet());
    assertEquals("WSDL is an XML format for describing network services as a set of endpoints operating on messages containing either document oriented or procedure oriented information.", first.getSummary());
    assertEquals("1k", first.getCachedSize());
    assertEquals("www.w3.org", first.getHostName());
    assertEquals("Web Services Description Language (WSDL) 1.1", first.getDirectoryTitle());
    assertEquals("Top/Computers/Programming/Internet/Web_Services/WSDL", first.getDirectoryCategory().getFullViewableName());
    assertEquals("http://java.sun.com/webservices/saaj/", result.getResultElements()[1].getURL());
    assertEquals(first.getDirectoryCategory().getFullViewableName(), result.getDirectoryCategories()[0].getFullViewableName());
  }

  @Test
  public void startAndMaxResultsPageThroughTheResults() {
    ResultElement[] all = search(service, "soap", 0, 10).getResultElements();
    // start 1 with maxResults 2 gives the second and third of the four hits, reported as indexes 2
    // to 3.
    GoogleSearchResult page = search(service, "soap", 1, 2);

    assertEquals(4, page.getEstimatedTotalResultsCount());
    assertEquals(2, page.getStartIndex());
    assertEquals(3, page.getEndIndex());
    assertEquals(2, page.getResultElements().length);
    assertEquals(all[1].getURL(), page.getResultElements()[0].getURL());
    assertEquals(all[2].getURL(), page.getResultElements()[1].getURL());
  }

  @Test
  public void misspeltPhraseComesBackCorrected() {
    assertEquals("simple object access protocol", service.doSpellingSuggestion("key", "simpel object acess protocal"));
  }

  @Test
  public void cachedPageIsTheStoredHtml() throws Exception {
    String html = new String(service.doGetCachedPage("key", "http://www.w3.org/TR/wsdl").getBytes(), "UTF-8");

    assertTrue(html, html.startsWith("<html><head><title>Web Services Description Language (WSDL) 1.1</title>"));
  }

  @Test
  public void faultsAndFailedCallsAreThrownWithTheirText() {
    try {
      // This URL has no cached page, so the reply is a fault whose string becomes the exception
      // message.
      service.doGetCachedPage("key", "http://www.example.org/unknown");
      fail("no fault");
    } catch (SOAPServiceException e) {
      assertEquals("No cached page for http://www.example.org/unknown", e.getMessage());
    }
    // A separate instance leaves the shared service's endpoint unchanged for the other tests.
    MyGoogleService closed = new MyGoogleService();
    closed.init(new IServiceContext() {
      public String getServiceName() {
        return IMyGoogleService.KEY;
      }
    });
    // Nothing is expected to listen on port 1, so the call fails in transport rather than with a
    // fault.
    closed.setURLEndPoint(new URLEndpoint("http://localhost:1/search/beta2"));
    try {
      closed.doSpellingSuggestion("key", "soap");
      fail("no failure");
    } catch (SOAPServiceException e) {
      // Only a non-empty message is checked, since its text comes from the transport failure.
      assertTrue(e.getMessage().length() > 0);
    }
  }

  @Test
  public void perUserConnectionSearchesForThatUser() {
    // The connection is a copy of the shared service with this user added.
    IMyGoogleService connection = service.getSecurisedServiceConnection(new IUserContext() {
      public String getLogonUid() {
        return "alice";
      }
    });

    GoogleSearchResult result = search(connection, "wsdl", 0, 10);

    // getLastUser is expected to report the logon id the connection sent.
    assertEquals("alice", searchServer.getLastUser());
    assertEquals(1, result.getResultElements().length);
    assertEquals("http://www.w3.org/TR/wsdl", result.getResultElements()[0].getURL());
    // A search through the shared service, which has no user, is expected to leave no last user.
    // This shows the copy did not change the original.
    search(service, "wsdl", 0, 10);
    assertEquals(null, searchServer.getLastUser());
  }
}

/*
 * Runs MyGoogleServiceExample.main end to end against a SearchServer on a free local port.
 * System.out is captured so the test can check both the readable listing and the SOAP written
 * back.
 */
package com.tutorial.wsdl2service.example;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import stub.searchservice.SearchServer;

import static org.junit.Assert.assertTrue;

/**
 * The example as the README runs it: the portal's part, then a search printed and written back as
 * SOAP.
 */
public class MyGoogleServiceExampleTest {
  @Test
  public void searchPrintsTheResultsAndTheResultAsSoap() throws Exception {
    HttpServer server = new SearchServer().start(0);
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Autoflush with UTF-8 makes the capture complete and lets it be decoded the same way below.
    System.setOut(new PrintStream(printed, true, "UTF-8"));
    try {
      MyGoogleServiceExample.main(new String[] {"http://localhost:" + server.getAddress().getPort() + "/search/beta2", "key", "search", "schema"});
    } finally {
      System.setOut(out);
      server.stop(0);
    }
    String text = printed.toString("UTF-8");

    assertTrue(text, text.startsWith("Results 1-1 of about 1 for schema ("));
    // print writes the title directly followed by the URL, one per line.
    assertTrue(text, text.indexOf("XML Schema Part 2: Datatypes\nhttp://www.w3.org/TR/xmlschema-2/\n") > 0);
    assertTrue(text, text.indexOf("Category: Top/Computers/Data_Formats/Markup_Languages/XML/Schema") > 0);
    // ns1 is the prefix the message context declared for NAMESPACE. The check also fixes endIndex
    // as the first field written.
    assertTrue(text, text.indexOf("<return xsi:type=\"ns1:GoogleSearchResult\"><endIndex xsi:type=\"xsd:int\">1</endIndex>") > 0);
  }
}

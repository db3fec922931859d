package stub.searchservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

/**
 * Stand-in for the remote search web service (namespace urn:GoogleSearch, rpc/encoded), which
 * can't be reached from here. It answers doGoogleSearch, doSpellingSuggestion and doGetCachedPage
 * at /search/beta2 from the pages it ships (pages.properties beside it), and accepts any key.
 * Start it with the port to listen on: <code>SearchServer 8080</code>.
 */
public class SearchServer implements HttpHandler {
  static final String NAMESPACE = "urn:GoogleSearch";
  static final String XSD = "http://www.w3.org/2001/XMLSchema";
  static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
  static final String SOAP_ENC = "http://schemas.xmlsoap.org/soap/encoding/";

  /** The member variable mm_pages: for each page, its url, title, category and html */
  private List mm_pages = new ArrayList();
  /** The member variable mm_pageWords: for each page, the words of its title and text */
  private List mm_pageWords = new ArrayList();
  /** The member variable mm_words: every word the pages hold */
  private Set mm_words = new TreeSet();
  /** The member variable mm_lastUser: the user the last request named, or null */
  private String mm_lastUser;

  public SearchServer() throws IOException {
    Properties pages = new Properties();
    InputStream in = SearchServer.class.getResourceAsStream("pages.properties");
    try {
      pages.load(in);
    } finally {
      in.close();
    }
    for (int i = 1; pages.getProperty("page." + i + ".url") != null; i++) {
      Properties page = new Properties();
      String[] keys = {"url", "title", "category", "html"};
      for (int k = 0; k < keys.length; k++) {
        page.setProperty(keys[k], pages.getProperty("page." + i + "." + keys[k]));
      }
      mm_pages.add(page);
      mm_pageWords.add(words(page.getProperty("title") + " " + text(page)));
      mm_words.addAll((Set) mm_pageWords.get(i - 1));
    }
  }

  public static void main(String[] args) throws IOException {
    HttpServer server = new SearchServer().start(Integer.parseInt(args[0]));
    System.out.println("Search web service at http://localhost:" + server.getAddress().getPort() + "/search/beta2");
  }

  /**
   * Serves /search/beta2 on this machine.
   *
   * @param port the port, or 0 for a free one
   */
  public HttpServer start(int port) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    server.createContext("/search/beta2", this);
    server.start();
    return server;
  }

  /**
   * @return the user that the last request named with HTTP Basic authorization, or null
   */
  public String getLastUser() {
    return mm_lastUser;
  }

  public void handle(HttpExchange exchange) throws IOException {
    byte[] answer;
    int status = 200;
    try {
      MimeHeaders headers = new MimeHeaders();
      headers.addHeader("Content-Type", exchange.getRequestHeaders().getFirst("Content-Type"));
      SOAPMessage request = MessageFactory.newInstance().createMessage(headers, exchange.getRequestBody());
      String authorization = exchange.getRequestHeaders().getFirst("Authorization");
      mm_lastUser = null;
      if (authorization != null && authorization.startsWith("Basic ")) {
        String credentials = new String(java.util.Base64.getDecoder().decode(authorization.substring(6).trim()), "UTF-8");
        mm_lastUser = credentials.substring(0, credentials.indexOf(':'));
      }
      SOAPElement call = (SOAPElement) request.getSOAPBody().getChildElements().next();
      String method = call.getElementName().getLocalName();
      System.err.println(method + (mm_lastUser == null ? "" : " for " + mm_lastUser));
      SOAPMessage response = MessageFactory.newInstance().createMessage();
      SOAPEnvelope envelope = response.getSOAPPart().getEnvelope();
      envelope.addNamespaceDeclaration("xsi", XSI);
      envelope.addNamespaceDeclaration("xsd", XSD);
      envelope.addNamespaceDeclaration("SOAP-ENC", SOAP_ENC);
      envelope.addNamespaceDeclaration("ns1", NAMESPACE);
      envelope.setEncodingStyle(SOAP_ENC);
      SOAPBody body = envelope.getBody();
      SOAPElement result = body.addChildElement(method + "Response", "ns1");
      if (method.equals("doGoogleSearch")) {
        search(result, param(call, "q"), Integer.parseInt(param(call, "start")), Integer.parseInt(param(call, "maxResults")), Boolean.valueOf(param(call, "filter")).booleanValue());
      } else if (method.equals("doSpellingSuggestion")) {
        add(result, "return", "xsd:string", spell(param(call, "phrase")));
      } else if (method.equals("doGetCachedPage")) {
        Properties page = page(param(call, "url"));
        if (page == null) {
          body.removeContents();
          body.addFault(envelope.createName("Server", envelope.getPrefix(), SOAPConstants.URI_NS_SOAP_ENVELOPE), "No cached page for " + param(call, "url"));
          status = 500;
        } else {
          add(result, "return", "xsd:base64Binary", java.util.Base64.getEncoder().encodeToString(page.getProperty("html").getBytes("UTF-8")));
        }
      } else {
        body.removeContents();
        body.addFault(envelope.createName("Client", envelope.getPrefix(), SOAPConstants.URI_NS_SOAP_ENVELOPE), "No method " + method);
        status = 500;
      }
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      response.writeTo(out);
      answer = out.toByteArray();
      exchange.getResponseHeaders().add("Content-Type", "text/xml; charset=utf-8");
    } catch (Exception e) {
      e.printStackTrace();
      answer = String.valueOf(e).getBytes("UTF-8");
      status = 400;
    }
    exchange.sendResponseHeaders(status, answer.length);
    OutputStream out = exchange.getResponseBody();
    out.write(answer);
    out.close();
  }

  /**
   * Writes the GoogleSearchResult of the pages that hold every word of query, from the page
   * start on, maxResults at the most.
   */
  private void search(SOAPElement response, String query, int start, int maxResults, boolean filter) throws SOAPException, IOException {
    long begin = System.currentTimeMillis();
    List queryWords = new ArrayList(words(query));
    List matches = new ArrayList();
    Set categories = new LinkedHashSet();
    for (int i = 0; i < mm_pages.size(); i++) {
      Properties page = (Properties) mm_pages.get(i);
      if (!queryWords.isEmpty() && ((Set) mm_pageWords.get(i)).containsAll(queryWords)) {
        matches.add(page);
        categories.add(page.getProperty("category"));
      }
    }
    int from = Math.min(Math.max(start, 0), matches.size());
    // maxResults is only kept from going below zero here, so one call can return any number of
    // pages; the real search service allowed at most 10 results per query.
    int to = Math.min(from + Math.max(maxResults, 0), matches.size());
    SOAPElement result = add(response, "return", "ns1:GoogleSearchResult", null);
    add(result, "documentFiltering", "xsd:boolean", String.valueOf(filter));
    add(result, "searchComments", "xsd:string", "");
    add(result, "estimatedTotalResultsCount", "xsd:int", String.valueOf(matches.size()));
    add(result, "estimateIsExact", "xsd:boolean", "true");
    SOAPElement elements = array(result, "resultElements", "ns1:ResultElement", to - from);
    for (int i = from; i < to; i++) {
      Properties page = (Properties) matches.get(i);
      String text = text(page);
      SOAPElement element = add(elements, "item", "ns1:ResultElement", null);
      add(element, "summary", "xsd:string", text.substring(0, text.indexOf('.') + 1));
      add(element, "URL", "xsd:string", page.getProperty("url"));
      add(element, "snippet", "xsd:string", snippet(text, queryWords));
      add(element, "title", "xsd:string", page.getProperty("title"));
      add(element, "cachedSize", "xsd:string", ((page.getProperty("html").getBytes("UTF-8").length + 1023) / 1024) + "k");
      add(element, "relatedInformationPresent", "xsd:boolean", "true");
      add(element, "hostName", "xsd:string", new URL(page.getProperty("url")).getHost());
      category(element, "directoryCategory", page.getProperty("category"));
      add(element, "directoryTitle", "xsd:string", page.getProperty("title"));
    }
    add(result, "searchQuery", "xsd:string", query);
    add(result, "startIndex", "xsd:int", String.valueOf(to > from ? from + 1 : 0));
    add(result, "endIndex", "xsd:int", String.valueOf(to > from ? to : 0));
    add(result, "searchTips", "xsd:string", "");
    SOAPElement directoryCategories = array(result, "directoryCategories", "ns1:DirectoryCategory", categories.size());
    for (Iterator iter = categories.iterator(); iter.hasNext();) {
      category(directoryCategories, "item", (String) iter.next());
    }
    add(result, "searchTime", "xsd:double", String.valueOf((System.currentTimeMillis() - begin) / 1000.0));
  }

  /**
   * @return the sentence of text that holds the first query word (the first sentence when text
   *         holds none), each query word in bold
   */
  private static String snippet(String text, List queryWords) {
    Matcher first = Pattern.compile("(?i)\\b" + Pattern.quote((String) queryWords.get(0)) + "\\b").matcher(text);
    boolean found = first.find();
    int begin = found ? text.lastIndexOf(". ", first.start()) + 1 : 0;
    int end = text.indexOf(". ", found ? first.end() : 0);
    String snippet = text.substring(begin, end < 0 ? text.length() : end + 1).trim();
    for (Iterator iter = queryWords.iterator(); iter.hasNext();) {
      snippet = snippet.replaceAll("(?i)\\b(" + Pattern.quote((String) iter.next()) + ")\\b", "<b>$1</b>");
    }
    return snippet;
  }

  /**
   * @return phrase with each word that no page holds replaced by the nearest word that one holds
   */
  private String spell(String phrase) {
    StringBuffer suggestion = new StringBuffer();
    String[] words = phrase.trim().length() == 0 ? new String[0] : phrase.trim().split("\\s+");
    for (int i = 0; i < words.length; i++) {
      String word = words[i].toLowerCase();
      String nearest = word;
      if (!mm_words.contains(word)) {
        int best = Integer.MAX_VALUE;
        for (Iterator iter = mm_words.iterator(); iter.hasNext();) {
          String known = (String) iter.next();
          int distance = distance(word, known);
          if (distance < best) {
            best = distance;
            nearest = known;
          }
        }
      }
      suggestion.append(i == 0 ? "" : " ").append(nearest);
    }
    return suggestion.toString();
  }

  /**
   * @return the edit distance between a and b
   */
  private static int distance(String a, String b) {
    int[] row = new int[b.length() + 1];
    for (int j = 0; j <= b.length(); j++) {
      row[j] = j;
    }
    for (int i = 1; i <= a.length(); i++) {
      int diagonal = row[0];
      row[0] = i;
      for (int j = 1; j <= b.length(); j++) {
        int above = row[j];
        row[j] = Math.min(Math.min(row[j] + 1, row[j - 1] + 1), diagonal + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1));
        diagonal = above;
      }
    }
    return row[b.length()];
  }

  private Properties page(String url) {
    for (Iterator iter = mm_pages.iterator(); iter.hasNext();) {
      Properties page = (Properties) iter.next();
      if (page.getProperty("url").equals(url)) {
        return page;
      }
    }
    return null;
  }

  /**
   * @return the text of the page's body, without tags
   */
  private static String text(Properties page) {
    String html = page.getProperty("html");
    return html.substring(html.indexOf("<body>")).replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
  }

  /**
   * @return the lower-case words of text
   */
  private static Set words(String text) {
    Set words = new LinkedHashSet();
    Matcher matcher = Pattern.compile("[\\p{L}\\p{N}]+").matcher(text.toLowerCase());
    while (matcher.find()) {
      words.add(matcher.group());
    }
    return words;
  }

  private static String param(SOAPElement call, String name) {
    for (Iterator iter = call.getChildElements(); iter.hasNext();) {
      Object child = iter.next();
      if (child instanceof SOAPElement && ((SOAPElement) child).getElementName().getLocalName().equals(name)) {
        return ((SOAPElement) child).getTextContent();
      }
    }
    return null;
  }

  private static SOAPElement add(SOAPElement parent, String name, String type, String text) throws SOAPException {
    SOAPElement child = parent.addChildElement(name);
    child.setAttributeNS(XSI, "xsi:type", type);
    if (text != null) {
      child.addTextNode(text);
    }
    return child;
  }

  private static SOAPElement array(SOAPElement parent, String name, String itemType, int length) throws SOAPException {
    SOAPElement array = add(parent, name, "SOAP-ENC:Array", null);
    array.setAttributeNS(SOAP_ENC, "SOAP-ENC:arrayType", itemType + "[" + length + "]");
    return array;
  }

  private static void category(SOAPElement parent, String name, String category) throws SOAPException {
    SOAPElement element = add(parent, name, "ns1:DirectoryCategory", null);
    add(element, "fullViewableName", "xsd:string", category);
    add(element, "specialEncoding", "xsd:string", "");
  }
}

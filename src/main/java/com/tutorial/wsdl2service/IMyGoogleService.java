/*
 * Declares a portal service, found through KEY, with a settable URL endpoint, a per-user instance
 * obtained through getSecurisedServiceConnection, and three operations that each take a key string
 * first. Results come back as a Base64 page, a plain string, or a GoogleSearchResult that holds
 * ResultElement and DirectoryCategory arrays.
 */
package com.tutorial.wsdl2service;

import com.sapportals.portal.prt.service.IService;
import com.sapportals.portal.prt.service.soap.types.Base64;
import com.sapportals.portal.prt.session.IUserContext;

import javax.xml.messaging.URLEndpoint;

/**
 * An interface class for googlewebservice.
 */
public interface IMyGoogleService extends IService {
  /**
   * Key used to look up the service by its alias.
   */
  public static final String KEY = "com.sap.portal.pdk.documentation.webservicetutorial.alias.MyGoogleService";

  public abstract void setURLEndPoint(URLEndpoint endpoint);

  public abstract URLEndpoint getURLEndPoint();

  public abstract IMyGoogleService getSecurisedServiceConnection(IUserContext userContext);

  public abstract Base64 doGetCachedPage(String key, String url);

  public abstract String doSpellingSuggestion(String key, String phrase);

  public abstract GoogleSearchResult doGoogleSearch(String key, String query, int start, int maxResults, boolean filter, String restrict, boolean safeSearch, String languageRestrict, String inputEncoding, String outputEncoding);
}

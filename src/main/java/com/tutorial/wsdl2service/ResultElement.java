package com.tutorial.wsdl2service;

/**
 * Class ResultElement containing Accessor methods
 * for ResultElement data type
 */
public class ResultElement {
  /** The member variable mm_directoryCategory */
  private DirectoryCategory mm_directoryCategory;
  /** The member variable mm_relatedInformationPresent */
  private boolean mm_relatedInformationPresent;
  /** The member variable mm_summary */
  private String mm_summary;
  /** The member variable mm_hostName */
  private String mm_hostName;
  /** The member variable mm_title */
  private String mm_title;
  /** The member variable mm_cachedSize */
  private String mm_cachedSize;
  /** The member variable mm_URL */
  private String mm_URL;
  /** The member variable mm_snippet */
  private String mm_snippet;
  /** The member variable mm_directoryTitle */
  private String mm_directoryTitle;

  /** The class ResultElement constructor */
  public ResultElement() {
  }

  /**
   * The class ResultElement constructor
   *
   * @param directoryCategory of type DirectoryCategory with the resultElement's <code>directoryCategory</code> data.
   * @param relatedInformationPresent of type boolean with the resultElement's <code>relatedInformationPresent</code> data.
   * @param summary of type String with the resultElement's <code>summary</code> data.
   * @param hostName of type String with the resultElement's <code>hostName</code> data.
   * @param title of type String with the resultElement's <code>title</code> data.
   * @param cachedSize of type String with the resultElement's <code>cachedSize</code> data.
   * @param URL of type String with the resultElement's <code>URL</code> data.
   * @param snippet of type String with the resultElement's <code>snippet</code> data.
   * @param directoryTitle of type String with the resultElement's <code>directoryTitle</code> data.
   */
  public ResultElement(DirectoryCategory directoryCategory, boolean relatedInformationPresent, String summary, String hostName, String title, String cachedSize, String URL, String snippet, String directoryTitle) {
    // Seven String arguments run in a row from summary to directoryTitle, so an argument in the
    // wrong place compiles and lands in the wrong field. The DirectoryCategory is kept by
    // reference, not copied.
    this.mm_directoryCategory = directoryCategory;
    this.mm_relatedInformationPresent = relatedInformationPresent;
    this.mm_summary = summary;
    this.mm_hostName = hostName;
    this.mm_title = title;
    // cachedSize is kept as a String. No numeric parsing or check happens here, so any text or
    // null is accepted.
    this.mm_cachedSize = cachedSize;
    // Stored as given, with no URL syntax check. Null is accepted.
    this.mm_URL = URL;
    this.mm_snippet = snippet;
    this.mm_directoryTitle = directoryTitle;
  }
  /**
   * Accessor method to return the mm_directoryCategory
   *
   * @return The mm_directoryCategory as DirectoryCategory
   */
  public DirectoryCategory getDirectoryCategory() {
    // Returns the shared DirectoryCategory, which may be null. Calling its setters changes what
    // this element reports.
    return this.mm_directoryCategory;
  }

  /**
   * Accessor method to set the mm_directoryCategory
   *
   * @param mparam The mm_directoryCategory as DirectoryCategory
   */
  public void setDirectoryCategory(DirectoryCategory mparam) {
    // Replaces the reference only; the previous DirectoryCategory object is left unchanged.
    this.mm_directoryCategory = mparam;
  }

  /**
   * Accessor method to return the mm_relatedInformationPresent
   *
   * @return The mm_relatedInformationPresent as boolean
   */
  public boolean isRelatedInformationPresent() {
    // Is false after the no-argument constructor. All String fields are null in that case.
    return this.mm_relatedInformationPresent;
  }

  /**
   * Accessor method to set the mm_relatedInformationPresent
   *
   * @param mparam The mm_relatedInformationPresent as boolean
   */
  public void setRelatedInformationPresent(boolean mparam) {
    this.mm_relatedInformationPresent = mparam;
  }

  /**
   * Accessor method to return the mm_summary
   *
   * @return The mm_summary as String
   */
  public String getSummary() {
    return this.mm_summary;
  }

  /**
   * Accessor method to set the mm_summary
   *
   * @param mparam The mm_summary as String
   */
  public void setSummary(String mparam) {
    this.mm_summary = mparam;
  }

  /**
   * Accessor method to return the mm_hostName
   *
   * @return The mm_hostName as String
   */
  public String getHostName() {
    return this.mm_hostName;
  }

  /**
   * Accessor method to set the mm_hostName
   *
   * @param mparam The mm_hostName as String
   */
  public void setHostName(String mparam) {
    this.mm_hostName = mparam;
  }

  /**
   * Accessor method to return the mm_title
   *
   * @return The mm_title as String
   */
  public String getTitle() {
    return this.mm_title;
  }

  /**
   * Accessor method to set the mm_title
   *
   * @param mparam The mm_title as String
   */
  public void setTitle(String mparam) {
    this.mm_title = mparam;
  }

  /**
   * Accessor method to return the mm_cachedSize
   *
   * @return The mm_cachedSize as String
   */
  public String getCachedSize() {
    return this.mm_cachedSize;
  }

  /**
   * Accessor method to set the mm_cachedSize
   *
   * @param mparam The mm_cachedSize as String
   */
  public void setCachedSize(String mparam) {
    this.mm_cachedSize = mparam;
  }

  /**
   * Accessor method to return the mm_URL
   *
   * @return The mm_URL as String
   */
  public String getURL() {
    return this.mm_URL;
  }

  /**
   * Accessor method to set the mm_URL
   *
   * @param mparam The mm_URL as String
   */
  public void setURL(String mparam) {
    this.mm_URL = mparam;
  }

  /**
   * Accessor method to return the mm_snippet
   *
   * @return The mm_snippet as String
   */
  public String getSnippet() {
    return this.mm_snippet;
  }

  /**
   * Accessor method to set the mm_snippet
   *
   * @param mparam The mm_snippet as String
   */
  public void setSnippet(String mparam) {
    this.mm_snippet = mparam;
  }

  /**
   * Accessor method to return the mm_directoryTitle
   *
   * @return The mm_directoryTitle as String
   */
  public String getDirectoryTitle() {
    return this.mm_directoryTitle;
  }

  /**
   * Accessor method to set the mm_directoryTitle
   *
   * @param mparam The mm_directoryTitle as String
   */
  public void setDirectoryTitle(String mparam) {
    this.mm_directoryTitle = mparam;
  }
}

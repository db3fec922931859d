package com.tutorial.wsdl2service;

/**
 * Class GoogleSearchResult containing Accessor methods
 * for GoogleSearchResult data type
 */
public class GoogleSearchResult {
  /** The member variable mm_estimatedTotalResultsCount */
  private int mm_estimatedTotalResultsCount;
  /** The member variable mm_estimateIsExact */
  private boolean mm_estimateIsExact;
  /** The member variable mm_documentFiltering */
  private boolean mm_documentFiltering;
  /** The member variable mm_resultElements */
  private ResultElement[] mm_resultElements;
  /** The member variable mm_searchComments */
  private String mm_searchComments;
  /** The member variable mm_searchTips */
  private String mm_searchTips;
  /** The member variable mm_directoryCategories */
  private DirectoryCategory[] mm_directoryCategories;
  /** The member variable mm_searchTime */
  private double mm_searchTime;

  /** The class GoogleSearchResult constructor */
  public GoogleSearchResult() {
  }

  /**
   * The class GoogleSearchResult constructor
   *
   * @param searchTips of type String with the googleSearchResult's <code>searchTips</code> data.
   * @param resultElements of type ResultElement[] with the googleSearchResult's <code>resultElements</code> data.
   * @param searchTime of type double with the googleSearchResult's <code>searchTime</code> data.
   * @param documentFiltering of type boolean with the googleSearchResult's <code>documentFiltering</code> data.
   * @param directoryCategories of type DirectoryCategory[] with the googleSearchResult's <code>directoryCategories</code> data.
   * @param estimatedTotalResultsCount of type int with the googleSearchResult's <code>estimatedTotalResultsCount</code> data.
   * @param estimateIsExact of type boolean with the googleSearchResult's <code>estimateIsExact</code> data.
   * @param endIndex of type int with the googleSearchResult's <code>endIndex</code> data.
   * @param startIndex of type int with the googleSearchResult's <code>startIndex</code> data.
   * @param searchQuery of type String with the googleSearchResult's <code>searchQuery</code> data.
   * @param searchComments of type String with the googleSearchResult's <code>searchComments</code> data.
   */
  public GoogleSearchResult(String searchTips, ResultElement[] resultElements, double searchTime, boolean documentFiltering, DirectoryCategory[] directoryCategories, int estimatedTotalResultsCount, boolean estimateIsExact, int endIndex, int startIndex, String searchQuery, String searchComments) {
    // The parameter order differs from the order the fields are declared in. endIndex comes before
    // startIndex and both are int, so swapping them still compiles and is stored silently. The
    // String and boolean arguments are also matched only by position.
    this.mm_searchTips = searchTips;
    // The array reference is stored, not copied. Later writes to the caller's array show through
    // getResultElements, and writes to the returned array change this object.
    this.mm_resultElements = resultElements;
    this.mm_searchTime = searchTime;
    this.mm_documentFiltering = documentFiltering;
    // Shares the caller's array in the same way as resultElements.
    this.mm_directoryCategories = directoryCategories;
    this.mm_estimatedTotalResultsCount = estimatedTotalResultsCount;
    this.mm_estimateIsExact = estimateIsExact;
    // There is no range check. A startIndex greater than endIndex, or negative values, are kept as
    // given.
    this.mm_endIndex = endIndex;
    this.mm_startIndex = startIndex;
    this.mm_searchQuery = searchQuery;
    this.mm_searchComments = searchComments;
  }
  /** The member variable mm_endIndex */
  private int mm_endIndex;
  /** The member variable mm_startIndex */
  private int mm_startIndex;
  /** The member variable mm_searchQuery */
  private String mm_searchQuery;

  /**
   * Accessor method to return the mm_estimateIsExact
   *
   * @return The mm_estimateIsExact as boolean
   */
  public boolean isEstimateIsExact() {
    // Defaults to false after the no-argument constructor, like the other boolean and numeric
    // fields, which default to zero.
    return this.mm_estimateIsExact;
  }

  /**
   * Accessor method to set the mm_estimateIsExact
   *
   * @param mparam The mm_estimateIsExact as boolean
   */
  public void setEstimateIsExact(boolean mparam) {
    this.mm_estimateIsExact = mparam;
  }

  /**
   * Accessor method to return the mm_documentFiltering
   *
   * @return The mm_documentFiltering as boolean
   */
  public boolean isDocumentFiltering() {
    return this.mm_documentFiltering;
  }

  /**
   * Accessor method to set the mm_documentFiltering
   *
   * @param mparam The mm_documentFiltering as boolean
   */
  public void setDocumentFiltering(boolean mparam) {
    this.mm_documentFiltering = mparam;
  }

  /**
   * Accessor method to return the mm_resultElements
   *
   * @return The mm_resultElements as ResultElement[]
   */
  public ResultElement[] getResultElements() {
    // Returns the stored array itself, which may be null. Check for null before iterating, and do
    // not modify it unless the change is meant for this object.
    return this.mm_resultElements;
  }

  /**
   * Accessor method to set the mm_resultElements
   *
   * @param mparam The mm_resultElements as ResultElement[]
   */
  public void setResultElements(ResultElement[] mparam) {
    // Keeps the given reference. Passing null is allowed and makes getResultElements return null.
    this.mm_resultElements = mparam;
  }

  /**
   * Accessor method to return the mm_searchComments
   *
   * @return The mm_searchComments as String
   */
  public String getSearchComments() {
    return this.mm_searchComments;
  }

  /**
   * Accessor method to set the mm_searchComments
   *
   * @param mparam The mm_searchComments as String
   */
  public void setSearchComments(String mparam) {
    this.mm_searchComments = mparam;
  }

  /**
   * Accessor method to return the mm_searchTips
   *
   * @return The mm_searchTips as String
   */
  public String getSearchTips() {
    return this.mm_searchTips;
  }

  /**
   * Accessor method to set the mm_searchTips
   *
   * @param mparam The mm_searchTips as String
   */
  public void setSearchTips(String mparam) {
    this.mm_searchTips = mparam;
  }

  /**
   * Accessor method to return the mm_directoryCategories
   *
   * @return The mm_directoryCategories as DirectoryCategory[]
   */
  public DirectoryCategory[] getDirectoryCategories() {
    // Writes into the returned array change this object's contents, just as with
    // getResultElements.
    return this.mm_directoryCategories;
  }

  /**
   * Accessor method to set the mm_directoryCategories
   *
   * @param mparam The mm_directoryCategories as DirectoryCategory[]
   */
  public void setDirectoryCategories(DirectoryCategory[] mparam) {
    this.mm_directoryCategories = mparam;
  }

  /**
   * Accessor method to return the mm_searchTime
   *
   * @return The mm_searchTime as double
   */
  public double getSearchTime() {
    return this.mm_searchTime;
  }

  /**
   * Accessor method to set the mm_searchTime
   *
   * @param mparam The mm_searchTime as double
   */
  public void setSearchTime(double mparam) {
    this.mm_searchTime = mparam;
  }

  /**
   * Accessor method to return the mm_estimatedTotalResultsCount
   *
   * @return The mm_estimatedTotalResultsCount as int
   */
  public int getEstimatedTotalResultsCount() {
    // This is a plain int. Nothing here ties it to the length of the result array or to
    // isEstimateIsExact.
    return this.mm_estimatedTotalResultsCount;
  }

  /**
   * Accessor method to set the mm_estimatedTotalResultsCount
   *
   * @param mparam The mm_estimatedTotalResultsCount as int
   */
  public void setEstimatedTotalResultsCount(int mparam) {
    this.mm_estimatedTotalResultsCount = mparam;
  }

  /**
   * Accessor method to return the mm_endIndex
   *
   * @return The mm_endIndex as int
   */
  public int getEndIndex() {
    return this.mm_endIndex;
  }

  /**
   * Accessor method to set the mm_endIndex
   *
   * @param mparam The mm_endIndex as int
   */
  public void setEndIndex(int mparam) {
    this.mm_endIndex = mparam;
  }

  /**
   * Accessor method to return the mm_startIndex
   *
   * @return The mm_startIndex as int
   */
  public int getStartIndex() {
    return this.mm_startIndex;
  }

  /**
   * Accessor method to set the mm_startIndex
   *
   * @param mparam The mm_startIndex as int
   */
  public void setStartIndex(int mparam) {
    this.mm_startIndex = mparam;
  }

  /**
   * Accessor method to return the mm_searchQuery
   *
   * @return The mm_searchQuery as String
   */
  public String getSearchQuery() {
    return this.mm_searchQuery;
  }

  /**
   * Accessor method to set the mm_searchQuery
   *
   * @param mparam The mm_searchQuery as String
   */
  public void setSearchQuery(String mparam) {
    this.mm_searchQuery = mparam;
  }
}

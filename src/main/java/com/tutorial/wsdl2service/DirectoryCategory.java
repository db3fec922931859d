package com.tutorial.wsdl2service;

/**
 * Class DirectoryCategory containing Accessor methods
 * for DirectoryCategory data type
 */
public class DirectoryCategory {
  /** The member variable mm_specialEncoding */
  private String mm_specialEncoding;
  /** The member variable mm_fullViewableName */
  private String mm_fullViewableName;

  /** The class DirectoryCategory constructor */
  public DirectoryCategory(){}

  /**
   * The class DirectoryCategory constructor
   *
   * @param specialEncoding of type String with the directoryCategory's <code>specialEncoding</code> data.
   * @param fullViewableName of type String with the directoryCategory's <code>fullViewableName</code> data.
   */
  public DirectoryCategory(String specialEncoding, String fullViewableName) {
    // No checks are made, so either argument may be null. The no-argument constructor also leaves
    // both fields null. Callers of getSpecialEncoding and getFullViewableName must handle null.
    this.mm_specialEncoding = specialEncoding;
    this.mm_fullViewableName = fullViewableName;
  }
  /**
   * Accessor method to return the mm_specialEncoding
   *
   * @return The mm_specialEncoding as String
   */
  public String getSpecialEncoding() {
    return this.mm_specialEncoding;
  }

  /**
   * Accessor method to set the mm_specialEncoding
   *
   * @param mparam The mm_specialEncoding as String
   */
  public void setSpecialEncoding(String mparam) {
    // Overwrites the value without checks. A null is accepted and is later returned unchanged.
    this.mm_specialEncoding = mparam;
  }

  /**
   * Accessor method to return the mm_fullViewableName
   *
   * @return The mm_fullViewableName as String
   */
  public String getFullViewableName() {
    return this.mm_fullViewableName;
  }

  /**
   * Accessor method to set the mm_fullViewableName
   *
   * @param mparam The mm_fullViewableName as String
   */
  public void setFullViewableName(String mparam) {
    this.mm_fullViewableName = mparam;
  }
}

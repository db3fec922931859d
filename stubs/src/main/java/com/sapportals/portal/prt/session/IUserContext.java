package com.sapportals.portal.prt.session;

/**
 * Stand-in for the portal runtime's user context (the portal and its sign-in are not rebuilt):
 * the logged-on user's id.
 */
public interface IUserContext {
  /**
   * @return the logon id of the user
   */
  public abstract String getLogonUid();
}

package com.sapportals.portal.prt.service.soap.exception;

/**
 * Stand-in for the portal runtime's SOAP service exception: unchecked, with the text of what
 * failed and its cause.
 */
public class SOAPServiceException extends RuntimeException {
  public SOAPServiceException(String message, Exception cause) {
    super(message, cause);
  }
}

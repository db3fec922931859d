package com.sapportals.portal.prt.service.soap.exception;

/**
 * Stand-in for the portal runtime's fault raised by a serializer or deserializer: a
 * SOAPServiceException whose text is the message followed by the cause's.
 */
public class PRTFaultSerializator extends SOAPServiceException {
  public PRTFaultSerializator(String message, Exception cause) {
    super(cause == null ? message : message + ": " + cause.getMessage(), cause);
  }

  /**
   * @param source the serializer that failed
   */
  public PRTFaultSerializator(String message, Object source, Exception cause) {
    this(message, cause);
  }
}

/*
 * Chain of handlers for service return codes: a handler processes a response only when its code
 * matches getRtnCode, ignoring case. Otherwise it passes the response on, and the result is false
 * if none matches.
 */
package com.zenlavel.android.net;

abstract class ErrorHandler {
  private final String errorCode;
  private ErrorHandler next;

  ErrorHandler(String errorCode) {
    this.errorCode = errorCode;
  }

  public boolean handle(VenusResponse resp) {
    if (errorCode.equalsIgnoreCase(resp.getRtnCode())) {
      return process(resp);
    } else {
      return next != null && next.handle(resp);
    }
  }

  protected abstract boolean process(VenusResponse resp);

  public void setNext(ErrorHandler next) {
    this.next = next;
  }
}

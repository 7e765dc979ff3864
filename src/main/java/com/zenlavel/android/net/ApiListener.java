/*
 * Receives ApiCall results: the decoded body, or code, message and cause.
 */
package com.zenlavel.android.net;

public interface ApiListener<T> {
  void onSuccess(T t);

  void onError(String errorCode, String message, Throwable error);
}

package com.evtara.saptahik.utils;

import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.HttpResponse;

/**
 * Routes every result to either onSuccess or onRequestFailure(code, message), so subclasses handle
 * a single failure path.
 */
public abstract class ApiCallback<T> implements HttpCallback<T> {

  private static final String ERROR_NO_CONNECTION_CODE = "101";
  private static final String ERROR_NO_CONNECTION_MSG = "No Internet Connection";
  private static final String ERROR_SERVER_RESPONSE = "102";
  private static final String ERROR_SERVER_UNKNOWN_MSG = "Connection error, Retry";

  @Override
  public void onResponse(HttpCall<T> call, HttpResponse<T> response) {
    if (!response.isSuccessful()) {
      // For a non-success HTTP status, the status code as a string and the raw status message are
      // passed on.
      onRequestFailure(String.valueOf(response.raw().code()), response.raw().message());
    } else {
      onSuccess(call, response);
    }
  }

  @Override
  public void onFailure(HttpCall<T> call, Throwable t) {
    // For a transport failure, the code is "101" when no network is active and "102" otherwise.
    // The throwable itself is not passed on.
    if (!AppUtils.isNetworkAvailable(MyApplication.getInstance())) {
      onRequestFailure(ERROR_NO_CONNECTION_CODE, ERROR_NO_CONNECTION_MSG);
    } else {
      onRequestFailure(ERROR_SERVER_RESPONSE, ERROR_SERVER_UNKNOWN_MSG);
    }
  }

  public abstract void onSuccess(HttpCall<T> call, HttpResponse<T> response);

  public abstract void onRequestFailure(String code, String message);
}

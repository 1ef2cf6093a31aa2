/*
 * Turns Retrofit's Callback into two hooks: onSuccess for successful responses and
 * onRequestFailure(code, message) for everything else. An unsuccessful HTTP response passes its
 * status code as text and its status message, so a 404 gives "404". A failed call gives "101" when
 * no network is available, otherwise "102".
 */
package com.evtara.saptahik.utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallback<T> implements Callback<T> {

  private static final String ERROR_NO_CONNECTION_CODE = "101";
  private static final String ERROR_NO_CONNECTION_MSG = "No Internet Connection";
  private static final String ERROR_SERVER_RESPONSE = "102";
  private static final String ERROR_SERVER_UNKNOWN_MSG = "Connection error, Retry";

  @Override
  public void onResponse(Call<T> call, Response<T> response) {
    if (!response.isSuccessful()) {
      onRequestFailure(String.valueOf(response.raw().code()), response.raw().message());
    } else {
      onSuccess(call, response);
    }
  }

  @Override
  public void onFailure(Call<T> call, Throwable t) {
    // Relies on MyApplication.getInstance() being set, which happens when the Application object
    // is constructed.
    if (!AppUtils.isNetworkAvailable(MyApplication.getInstance())) {
      onRequestFailure(ERROR_NO_CONNECTION_CODE, ERROR_NO_CONNECTION_MSG);
    } else {
      onRequestFailure(ERROR_SERVER_RESPONSE, ERROR_SERVER_UNKNOWN_MSG);
    }
  }

  public abstract void onSuccess(Call<T> call, Response<T> response);

  public abstract void onRequestFailure(String code, String message);
}

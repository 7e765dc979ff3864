/*
 * Wraps a Retrofit call so its outcome reaches an ApiListener on a chosen executor, as either data
 * or an error code, message and throwable. enqueue stores the listener and gives Retrofit a
 * callback. That callback turns both failures and responses into a DataResponse. onResponse then
 * posts onSuccess or onError through callbackExecutor. Cancel, clone and the status checks go
 * straight to the wrapped call.
 */
package com.zenlavel.android.net;

import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;

public class ApiCall<T> {
  /** callbackExecutor with callback methods. */
  private Executor callbackExecutor;

  private Call<T> delegate;

  private ApiListener<T> listener;

  private Tips tips;

  public ApiCall(Executor callbackExecutor, Call<T> delegate) {
    this.callbackExecutor = callbackExecutor;
    this.delegate = delegate;

    // Every DataResponse this call builds gets this Tips, and DataResponse.tips() uses it to make
    // the message handed to onError.
    tips = Venus.getTips();
  }

  /**
   * DataResponse sets either error or data, so checking error alone picks the listener method. The
   * listener runs on callbackExecutor, not on the thread that delivered the result.
   */
  private void onResponse(final DataResponse<T> response) {
    if (response.error() != null) {
      callbackExecutor.execute(new Runnable() {
        @Override
        public void run() {
          listener.onError(response.serviceCodeOrHttpCode(), response.tips(), response.error());
        }
      });
    } else {
      callbackExecutor.execute(new Runnable() {
        @Override
        public void run() {
          listener.onSuccess(response.data());
        }
      });
    }
  }

  public void cancel() {
    delegate.cancel();
  }

  public ApiCall<T> clone() {
    // The copy wraps a fresh clone of the Retrofit call and has no listener yet, so it can be
    // enqueued even after this one ran.
    return new ApiCall<>(callbackExecutor, delegate.clone());
  }

  /**
   * A call that already ran reports "Already executed" to the given listener instead of throwing;
   * the listener field is only set once that check passes.
   */
  public synchronized void enqueue(final ApiListener<T> listener) {
    if (isExecuted()) {
      callbackExecutor.execute(new Runnable() {
        @Override
        public void run() {
          RequestError error = new RequestError(new Request.Builder(delegate.request()).build(), "Already executed");
          listener.onError(error.serviceCode(), tips.tips(error), error);
        }
      });
      return;
    }

    this.listener = listener;

    delegate.enqueue(new Callback<T>() {
      @Override
      public void onFailure(Call<T> call, Throwable t) {
        ApiCall.this.onResponse(
            new DataResponse<T>(new Request.Builder(call.request()).build(), t, tips));
      }

      @Override
      public void onResponse(Call<T> call, retrofit2.Response<T> response) {
        ApiCall.this.onResponse(
            new DataResponse<>(new Request.Builder(call.request()).build(), response, tips));
      }
    });
  }

  public boolean isCanceled() {
    return delegate.isCanceled();
  }

  public boolean isExecuted() {
    return delegate.isExecuted();
  }
}

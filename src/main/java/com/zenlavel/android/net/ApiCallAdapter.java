/*
 * Retrofit call adapter that wraps every Call in an ApiCall bound to one callback executor, so
 * service methods can declare ApiCall as their return type.
 */
package com.zenlavel.android.net;

import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;

class ApiCallAdapter implements CallAdapter<ApiCall<?>> {

  private Type responseType;
  private Executor callbackExecutor;

  ApiCallAdapter(Type responseType, Executor callbackExecutor) {
    this.responseType = responseType;
    // Checked up front because ApiCall posts every result through this executor.
    if (callbackExecutor == null) {
      throw new IllegalArgumentException("null Executor");
    }
    this.callbackExecutor = callbackExecutor;
  }

  @Override public <R> ApiCall<R> adapt(Call<R> call) {
    return new ApiCall<>(callbackExecutor, call);
  }

  @Override public Type responseType() {
    return responseType;
  }
}

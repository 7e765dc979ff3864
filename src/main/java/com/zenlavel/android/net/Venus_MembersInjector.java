package com.zenlavel.android.net;

import a.a_2;

import retrofit2.Retrofit;

public final class Venus_MembersInjector implements a_2<Venus> {
  private final javax.a.a_2<Retrofit> retrofitProvider;

  public Venus_MembersInjector(javax.a.a_2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static a_2<Venus> create(javax.a.a_2<Retrofit> retrofitProvider) {
    return new Venus_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(Venus instance) {
    // Fetches a Retrofit from the provider per injection and sets it straight into the field, so
    // the field must stay reachable from this package.
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(Venus instance, Retrofit retrofit) {
    // Writes the field directly, with no setter.
    instance.retrofit = retrofit;
  }
}

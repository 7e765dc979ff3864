/*
 * Injects the Retrofit dependency into a Venus object: injectMembers resolves the provider once
 * and writes the result straight into the instance's retrofit field through injectRetrofit.
 */
package com.zenlavel.android.net;

import dagger.MembersInjector;

import retrofit2.Retrofit;

public final class Venus_MembersInjector implements MembersInjector<Venus> {
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public Venus_MembersInjector(javax.inject.Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<Venus> create(javax.inject.Provider<Retrofit> retrofitProvider) {
    return new Venus_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(Venus instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(Venus instance, Retrofit retrofit) {
    // Direct field assignment requires retrofit to be non-private and visible in this package.
    instance.retrofit = retrofit;
  }
}

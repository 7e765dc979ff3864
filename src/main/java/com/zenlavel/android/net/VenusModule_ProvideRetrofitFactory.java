/*
 * Supplies the Retrofit instance, built from Gson and an OkHttp Call.Factory. get() resolves both
 * providers in provideInstance, Gson first and then the call factory, and passes them to
 * proxyProvideRetrofit. That method calls VenusModule.provideRetrofit and throws if the result is
 * null. Venus_MembersInjector takes a provider of this same Retrofit type.
 */
package com.zenlavel.android.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.Call;

import retrofit2.Retrofit;

public final class VenusModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final VenusModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<Call.Factory> factoryProvider;

  public VenusModule_ProvideRetrofitFactory(VenusModule module, Provider<Gson> gsonProvider,
      Provider<Call.Factory> factoryProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, gsonProvider, factoryProvider);
  }

  public static VenusModule_ProvideRetrofitFactory create(VenusModule module,
      Provider<Gson> gsonProvider, Provider<Call.Factory> factoryProvider) {
    return new VenusModule_ProvideRetrofitFactory(module, gsonProvider, factoryProvider);
  }

  public static Retrofit provideInstance(VenusModule module, Provider<Gson> gsonProvider,
      Provider<Call.Factory> factoryProvider) {
    // Resolving the call factory can in turn resolve the parser, error handler and encryptor, so
    // one get() here may build that whole chain.
    return proxyProvideRetrofit(module, gsonProvider.get(), factoryProvider.get());
  }

  public static Retrofit proxyProvideRetrofit(VenusModule instance, Gson gson,
      Call.Factory factory) {
    return Preconditions.checkNotNull(instance.provideRetrofit(gson, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

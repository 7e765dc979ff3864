package com.zenlavel.android.net;

import a.a.b_2;
import a.a.d_2;

import com.google.gson.Gson;

import javax.a.a_2;

import okhttp3.Call;

import retrofit2.Retrofit;

public final class VenusModule_ProvideRetrofitFactory implements b_2<Retrofit> {
  private final VenusModule module;

  private final a_2<Gson> gsonProvider;

  private final a_2<Call.Factory> factoryProvider;

  public VenusModule_ProvideRetrofitFactory(VenusModule module, a_2<Gson> gsonProvider,
      a_2<Call.Factory> factoryProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, gsonProvider, factoryProvider);
  }

  public static VenusModule_ProvideRetrofitFactory create(VenusModule module,
      a_2<Gson> gsonProvider, a_2<Call.Factory> factoryProvider) {
    return new VenusModule_ProvideRetrofitFactory(module, gsonProvider, factoryProvider);
  }

  public static Retrofit provideInstance(VenusModule module, a_2<Gson> gsonProvider,
      a_2<Call.Factory> factoryProvider) {
    // Gson and the call factory are resolved first, in that order, then passed to the module to
    // build Retrofit.
    return proxyProvideRetrofit(module, gsonProvider.get(), factoryProvider.get());
  }

  public static Retrofit proxyProvideRetrofit(VenusModule instance, Gson gson,
      Call.Factory factory) {
    // A null Retrofit from the module fails here with the non-null message.
    return d_2.a(instance.provideRetrofit(gson, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

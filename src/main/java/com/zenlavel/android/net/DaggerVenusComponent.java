/*
 * Dependency graph for the networking layer, built from a VenusModule given to the Builder.
 * initialize wires the providers so each is created before the ones that need it. Gson feeds the
 * response parser. The parser, error handler and request encryptor feed the OkHttp call factory.
 * Gson plus that factory feed Retrofit. Each provider is wrapped by DoubleCheck, so its object is
 * made lazily on first get and then shared for the component's life. inject gives that Retrofit to
 * a Venus instance, while gson and appContext expose other objects.
 */
package com.zenlavel.android.net;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.Call;

import retrofit2.Retrofit;

public final class DaggerVenusComponent implements VenusComponent {
  private Provider<Gson> provideGsonProvider;
  private Provider<ResponseParser> provideResponseParserProvider;
  private Provider<ErrorHandler> provideErrorHandlerProvider;
  private Provider<RequestEncrypt> provideRequestEncryptProvider;
  private Provider<Call.Factory> provideCallFactoryProvider;
  private Provider<Retrofit> provideRetrofitProvider;
  private VenusModule venusModule;

  private DaggerVenusComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The statement order matters: each factory is handed the provider fields already assigned
   * above, so moving a line earlier would pass in a provider that is still null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideGsonProvider = DoubleCheck.provider(VenusModule_ProvideGsonFactory.create(builder.venusModule));

    this.provideResponseParserProvider = DoubleCheck.provider(VenusModule_ProvideResponseParserFactory.create(builder.venusModule, provideGsonProvider));

    this.provideErrorHandlerProvider = DoubleCheck.provider(VenusModule_ProvideErrorHandlerFactory.create(builder.venusModule, VenusApi_Factory.create()));

    this.provideRequestEncryptProvider = DoubleCheck.provider(VenusModule_ProvideRequestEncryptFactory.create(builder.venusModule));

    this.provideCallFactoryProvider = DoubleCheck.provider(VenusModule_ProvideCallFactoryFactory.create(builder.venusModule, provideResponseParserProvider, provideErrorHandlerProvider, provideRequestEncryptProvider));

    this.provideRetrofitProvider = DoubleCheck.provider(VenusModule_ProvideRetrofitFactory.create(builder.venusModule, provideGsonProvider, provideCallFactoryProvider));
    this.venusModule = builder.venusModule;
  }

  @Override
  public void inject(Venus venus) {
    injectVenus(venus);
  }

  private Venus injectVenus(Venus instance) {
    Venus_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
    return instance;
  }

  @Override
  public Context appContext() {
    return VenusModule_ProvideApplicationContextFactory
      .proxyProvideApplicationContext(venusModule);
  }

  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  public static final class Builder {
    private VenusModule venusModule;

    private Builder() {
    }

    /**
     * Fails fast without a module, since every provider is created from it.
     */
    public VenusComponent build() {
      if (venusModule == null) {
        throw new IllegalStateException(VenusModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerVenusComponent(this);
    }

    public Builder venusModule(VenusModule venusModule) {
      // The setter rejects null at once, so a null module fails here rather than later in build.
      this.venusModule = Preconditions.checkNotNull(venusModule);
      return this;
    }
  }
}

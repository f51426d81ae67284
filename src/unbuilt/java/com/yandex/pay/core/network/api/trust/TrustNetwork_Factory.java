/*
 * Produces TrustNetwork objects for Dagger from the trust API base URL, an OkHttpClient and a
 * Serializer. create keeps the three providers, and get resolves each one once, in argument order.
 * get then passes the results to newInstance, which invokes the TrustNetwork constructor.
 */
package com.yandex.pay.core.network.api.trust;

import com.yandex.pay.core.network.serializer.Serializer;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Every get call yields a fresh TrustNetwork, since the factory stores providers only and never
 * the built object.
 */
public final class TrustNetwork_Factory implements Factory<TrustNetwork> {
  private final Provider<TrustApiBaseUrl> trustApiBaseUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Serializer> serializerProvider;

  public TrustNetwork_Factory(Provider<TrustApiBaseUrl> trustApiBaseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Serializer> serializerProvider) {
    this.trustApiBaseUrlProvider = trustApiBaseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public TrustNetwork get() {
    // If any provider throws, the exception escapes get before the TrustNetwork constructor runs.
    return newInstance(trustApiBaseUrlProvider.get(), okHttpClientProvider.get(), serializerProvider.get());
  }

  public static TrustNetwork_Factory create(Provider<TrustApiBaseUrl> trustApiBaseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Serializer> serializerProvider) {
    return new TrustNetwork_Factory(trustApiBaseUrlProvider, okHttpClientProvider, serializerProvider);
  }

  public static TrustNetwork newInstance(TrustApiBaseUrl trustApiBaseUrl,
      OkHttpClient okHttpClient, Serializer serializer) {
    return new TrustNetwork(trustApiBaseUrl, okHttpClient, serializer);
  }
}

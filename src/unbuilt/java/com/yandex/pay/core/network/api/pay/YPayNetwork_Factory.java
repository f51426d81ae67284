/*
 * Supplies YPayNetwork instances to Dagger, built from the pay API base URL, an OkHttpClient and a
 * Serializer. create stores the three providers, and get reads one value from each and forwards
 * them to newInstance. newInstance is where this class calls the YPayNetwork constructor.
 */
package com.yandex.pay.core.network.api.pay;

import com.yandex.pay.core.network.serializer.Serializer;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * No instance is cached here: every get call reads all three providers again and returns a new
 * YPayNetwork.
 */
public final class YPayNetwork_Factory implements Factory<YPayNetwork> {
  private final Provider<PayApiBaseUrl> payApiBaseUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Serializer> serializerProvider;

  public YPayNetwork_Factory(Provider<PayApiBaseUrl> payApiBaseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Serializer> serializerProvider) {
    this.payApiBaseUrlProvider = payApiBaseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public YPayNetwork get() {
    return newInstance(payApiBaseUrlProvider.get(), okHttpClientProvider.get(), serializerProvider.get());
  }

  public static YPayNetwork_Factory create(Provider<PayApiBaseUrl> payApiBaseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Serializer> serializerProvider) {
    return new YPayNetwork_Factory(payApiBaseUrlProvider, okHttpClientProvider, serializerProvider);
  }

  /**
   * Usable without any providers, for example by a caller that already holds a PayApiBaseUrl, a
   * client and a serializer.
   */
  public static YPayNetwork newInstance(PayApiBaseUrl payApiBaseUrl, OkHttpClient okHttpClient,
      Serializer serializer) {
    return new YPayNetwork(payApiBaseUrl, okHttpClient, serializer);
  }
}

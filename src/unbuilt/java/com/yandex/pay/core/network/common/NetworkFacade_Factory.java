/*
 * Assembles NetworkFacade for Dagger from four inputs: coroutine dispatchers, a NetworkConnection,
 * a map from NetworkName to Network and an IAuthFacade. create stores the four providers, and get
 * resolves them in that order and passes the values to newInstance. newInstance calls the
 * NetworkFacade constructor, so the facade receives all registered networks at once through the
 * map, keyed by name.
 */
package com.yandex.pay.core.network.common;

import com.yandex.pay.core.network.auth.repositories.IAuthFacade;
import com.yandex.pay.core.network.connectivity.NetworkConnection;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class NetworkFacade_Factory implements Factory<NetworkFacade> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  /**
   * Supplies the whole name-to-network map in one call; the facade receives whatever map this
   * provider returns at the moment get runs.
   */
  private final Provider<Map<NetworkName, Network>> networksProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  public NetworkFacade_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<Map<NetworkName, Network>> networksProvider,
      Provider<IAuthFacade> authFacadeProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.networksProvider = networksProvider;
    this.authFacadeProvider = authFacadeProvider;
  }

  @Override
  public NetworkFacade get() {
    // Nothing is cached, so each call reads all four providers again and builds a new facade,
    // including a fresh request for the network map.
    return newInstance(dispatchersProvider.get(), networkConnectionProvider.get(), networksProvider.get(), authFacadeProvider.get());
  }

  public static NetworkFacade_Factory create(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<Map<NetworkName, Network>> networksProvider,
      Provider<IAuthFacade> authFacadeProvider) {
    return new NetworkFacade_Factory(dispatchersProvider, networkConnectionProvider, networksProvider, authFacadeProvider);
  }

  public static NetworkFacade newInstance(CoroutineDispatchers dispatchers,
      NetworkConnection networkConnection, Map<NetworkName, Network> networks,
      IAuthFacade authFacade) {
    // Lets a caller build a facade directly from ready values, bypassing the providers and this
    // factory's instance.
    return new NetworkFacade(dispatchers, networkConnection, networks, authFacade);
  }
}

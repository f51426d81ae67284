/*
 * Builds BottomSheetNavViewModel from four injected providers plus a SavedStateHandle supplied on
 * each call. get mixes the two sources: the router and store config come from providers, the saved
 * state is passed straight through, and then the navigator holder and destination map are fetched.
 * newInstance forwards all five to the view-model constructor in that order.
 * BottomSheetNavViewModel_Factory_Impl supplies the saved state from its create method.
 */
package com.yandex.pay.base.presentation.navigation.bottomsheet;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.FeaturesGraph;
import com.yandex.pay.core.navigation.NavigatorHolder;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetNavigator;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;

import java.util.Map;

import javax.inject.Provider;

public final class BottomSheetNavViewModel_Factory {
  private final Provider<BottomSheetRouter> routerProvider;

  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<NavigatorHolder<BottomSheetNavigator>> navigatorHolderProvider;

  /**
   * Map from a FeaturesGraph subclass to its instance, handed to the view model as its
   * destinations.
   */
  private final Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> destinationsProvider;

  public BottomSheetNavViewModel_Factory(Provider<BottomSheetRouter> routerProvider,
      Provider<StoreConfig> storeConfigProvider,
      Provider<NavigatorHolder<BottomSheetNavigator>> navigatorHolderProvider,
      Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> destinationsProvider) {
    this.routerProvider = routerProvider;
    this.storeConfigProvider = storeConfigProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.destinationsProvider = destinationsProvider;
  }

  /**
   * The savedState argument is not checked here. It goes third, between store config and the
   * navigator holder, to match the constructor.
   */
  public BottomSheetNavViewModel get(SavedStateHandle savedState) {
    return newInstance(routerProvider.get(), storeConfigProvider.get(), savedState, navigatorHolderProvider.get(), destinationsProvider.get());
  }

  public static BottomSheetNavViewModel_Factory create(Provider<BottomSheetRouter> routerProvider,
      Provider<StoreConfig> storeConfigProvider,
      Provider<NavigatorHolder<BottomSheetNavigator>> navigatorHolderProvider,
      Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> destinationsProvider) {
    return new BottomSheetNavViewModel_Factory(routerProvider, storeConfigProvider, navigatorHolderProvider, destinationsProvider);
  }

  public static BottomSheetNavViewModel newInstance(BottomSheetRouter router,
      StoreConfig storeConfig, SavedStateHandle savedState,
      NavigatorHolder<BottomSheetNavigator> navigatorHolder,
      Map<Class<? extends FeaturesGraph>, FeaturesGraph> destinations) {
    return new BottomSheetNavViewModel(router, storeConfig, savedState, navigatorHolder, destinations);
  }
}

/*
 * Builds the base dependency graph from one Android Context and exposes it through the
 * BaseComponent getters. factory returns a Factory whose create rejects a null context and
 * constructs BaseComponentImpl, which wires all providers once in initialize. Dispatchers, scopes,
 * store config and the metrica reporter are each wrapped in DoubleCheck, so every getter on one
 * component returns the same instance each time, while separate components share none of them.
 */
package com.yandex.pay.base.di;

import android.content.Context;

import com.yandex.metrica.IReporter;
import com.yandex.pay.base.metrica.di.BaseMetricaModule_Companion_ProvidesReporterFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig_Factory;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers_Factory;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBaseComponent {
  private DaggerBaseComponent() {
  }

  public static BaseComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements BaseComponent.Factory {
    @Override
    public BaseComponent create(Context context) {
      Preconditions.checkNotNull(context);
      return new BaseComponentImpl(context);
    }
  }

  private static final class BaseComponentImpl implements BaseComponent {
    private final BaseComponentImpl baseComponentImpl = this;

    private Provider<Context> contextProvider;

    private Provider<DefaultCoroutineScopes> defaultCoroutineScopesProvider;

    private Provider<CoroutineScopes> coroutineScopesProvider;

    private Provider<CoroutineDispatchers> coroutineDispatchersProvider;

    private Provider<DefaultStoreConfig> defaultStoreConfigProvider;

    private Provider<StoreConfig> storeConfigProvider;

    private Provider<IReporter> providesReporterProvider;

    private BaseComponentImpl(Context context) {

      initialize(context);
    }

    /**
     * Order matters: each factory receives providers assigned above it, so dispatchers come before
     * scopes and both come before store config; moving a line up would pass a null provider.
     */
    private void initialize(Context context) {
      this.contextProvider = InstanceFactory.create(context);
      // DoubleCheck caches the first created instance with thread-safe locking, so the scopes and
      // store config built from this provider share one dispatchers object.
      this.coroutineDispatchersProvider = DoubleCheck.provider(((Provider) DefaultCoroutineDispatchers_Factory.create()));
      // Unscoped; DefaultStoreConfig is given the DoubleCheck-wrapped provider from the next line,
      // so it gets the same cached scopes as getCoroutineScopes.
      this.defaultCoroutineScopesProvider = DefaultCoroutineScopes_Factory.create(coroutineDispatchersProvider);
      this.coroutineScopesProvider = DoubleCheck.provider(((Provider) defaultCoroutineScopesProvider));
      this.defaultStoreConfigProvider = DefaultStoreConfig_Factory.create(coroutineScopesProvider, coroutineDispatchersProvider);
      this.storeConfigProvider = DoubleCheck.provider(((Provider) defaultStoreConfigProvider));
      // The reporter is built from the context on the first getMetricaReporter call and reused
      // afterwards.
      this.providesReporterProvider = DoubleCheck.provider(BaseMetricaModule_Companion_ProvidesReporterFactory.create(contextProvider));
    }

    @Override
    public Context getContext() {
      return contextProvider.get();
    }

    @Override
    public CoroutineScopes getCoroutineScopes() {
      return coroutineScopesProvider.get();
    }

    @Override
    public CoroutineDispatchers getCoroutineDispatchers() {
      return coroutineDispatchersProvider.get();
    }

    @Override
    public StoreConfig getStoreConfig() {
      return storeConfigProvider.get();
    }

    @Override
    public IReporter getMetricaReporter() {
      return providesReporterProvider.get();
    }
  }
}

/*
 * Binds the default coroutine dispatchers, coroutine scopes and store config to their interfaces
 * for the application-scoped component.
 */
package com.yandex.pay.base.di

import com.yandex.pay.core.di.scopes.AppScope
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes
import dagger.Binds
import dagger.Module

@Module
internal interface BaseComponentsModule {

    /**
     * Each binding carries AppScope, so the component shares one instance rather than creating a
     * new one for every injection.
     */
    @Binds
    @AppScope
    fun coroutineDispatchers(impl: DefaultCoroutineDispatchers): CoroutineDispatchers

    @Binds
    @AppScope
    fun coroutineScopes(impl: DefaultCoroutineScopes): CoroutineScopes

    @AppScope
    @Binds
    fun storeConfig(impl: DefaultStoreConfig): StoreConfig
}

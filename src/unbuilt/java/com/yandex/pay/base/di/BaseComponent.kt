/*
 * An application-scoped Dagger root that assembles BaseDeps from the coroutine, store-config and
 * metrica modules.
 */
package com.yandex.pay.base.di

import android.content.Context
import com.yandex.pay.base.metrica.di.BaseMetricaModule
import com.yandex.pay.core.di.context.ApplicationContext
import com.yandex.pay.core.di.scopes.AppScope
import dagger.BindsInstance
import dagger.Component

@AppScope
@Component(modules = [BaseComponentsModule::class, BaseMetricaModule::class])
internal interface BaseComponent : BaseDeps {

    @Component.Factory
    interface Factory {
        /**
         * The application Context is bound as an instance under the ApplicationContext qualifier,
         * so it must be passed here when the component is created.
         */
        fun create(@BindsInstance @ApplicationContext context: Context): BaseComponent
    }
}

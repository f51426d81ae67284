/*
 * Holds one lazily built BaseComponent, guarded by double-checked locking on the volatile field.
 */
package com.yandex.pay.base.di

import android.content.Context

@Suppress("KDocMissingDocumentation")
internal object BaseDepsProvider {

    @Volatile
    private var sdkComponent: BaseComponent? = null

    fun getBaseDeps(context: Context): BaseDeps {
        return getComponent(context)
    }

    internal fun getComponent(context: Context): BaseComponent {
        return sdkComponent ?: synchronized(this) {
            sdkComponent ?: buildComponent(context).also { sdkComponent = it }
        }
    }

    private fun buildComponent(context: Context): BaseComponent {
        // Only the application context is passed in, so the first caller's context alone decides
        // the component.
        return DaggerBaseComponent.factory().create(context.applicationContext)
    }
}

/*
 * Property delegate for State that notifies the core's listeners after every assignment, including
 * one of an equal value, since ObservableProperty runs afterChange on each set.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.State
import com.fenmelio.appconsent.core.util.geolocationSet
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class StateObservable(
    oldValue: State,
    private val core: AbstractCore
) : ObservableProperty<State>(oldValue) {
    override fun afterChange(property: KProperty<*>, oldValue: State, newValue: State) {
        newValue.geolocationSet().apply {
            // Location listeners are called only when geolocation is set, and then always receive
            // true.
            if (this) {
                core.mLocationListeners.forEach {
                    it.onResult(this)
                }
            }
        }
        core.mNoticeListeners.forEach {
            it.onConsentGiven()
        }
    }
}

/*
 * Builds a cold flow that emits every key of the consents map in the map's iteration order. The
 * notice argument is not read.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.Notice

import kotlinx.coroutines.flow.flow

internal class ExtraConsentKeysFlow(
    private val consents: Map<String, ConsentStatus>
) {

    suspend operator fun invoke(notice: Notice) =
        flow {
            consents.keys.forEach {
                emit(it)
            }
        }
}

package com.fenmelio.appconsentv3.ui.domain

import com.fenmelio.appconsentv3.internal.CoreWrapper
import com.fenmelio.appconsentv3.ui.model.CountryCore
import com.fenmelio.appconsentv3.ui.model.convertTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Fetches the country from the back office.
 *
 * @param defaultDispatcher the default dispatcher
 * @param coreWrapper the core wrapper
 */
class GetCountryFromBOUseCaseImpl(
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val coreWrapper: CoreWrapper
) : GetCountryFromBOUseCase {

    /**
     * Invoke.
     *
     * @return the country, or a default one when it could not be fetched
     */
    override suspend fun invoke(): CountryCore {
        // Runs in its own scope on defaultDispatcher, so the core call leaves the caller's thread;
        // any failure only surfaces at await.
        val countryCoreDeferred: Deferred<CountryCore?> =
            CoroutineScope(defaultDispatcher).async {
                val contract = coreWrapper.provideAppConsentCore()
                contract.getCountryFromBO().convertTo().country
            }

        return try {
            countryCoreDeferred.await()
        } catch (throwable: Throwable) {
            // Any throwable from the fetch, like a null country, falls back to CountryCore(null,
            // false).
            null
        } ?: CountryCore(null, false)
    }
}

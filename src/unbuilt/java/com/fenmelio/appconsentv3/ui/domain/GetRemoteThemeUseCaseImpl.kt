package com.fenmelio.appconsentv3.ui.domain

import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsentv3.internal.CoreWrapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Concrete implementation for GetRemoteTheme use case
 */
class GetRemoteThemeUseCaseImpl(
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val coreWrapper: CoreWrapper,
) : GetRemoteThemeUseCase {

    /**
     * Do the call to core wrapper
     * @return a flow of RemoteTheme domain entity
     */
    override suspend operator fun invoke(): Flow<RemoteTheme?> =
        flow {
            // Collects the core's remote theme flow on defaultDispatcher (IO by default) and
            // re-emits each theme. catch rethrows, so any upstream error reaches whoever collects
            // this flow.
            coreWrapper.provideAppConsentCore().remoteTheme.catch { throw it }.collect { emit(it) }
        }.flowOn(defaultDispatcher)
}

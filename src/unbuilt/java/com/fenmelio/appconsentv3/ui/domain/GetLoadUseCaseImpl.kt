/*
 * Turns each hello reply from the core into a LoadDataWrapper, pairing the converted load data
 * with the remote theme read from that same reply. The work runs on defaultDispatcher, which is IO
 * unless another dispatcher is passed, and upstream errors are rethrown to whoever collects the
 * flow.
 */
package com.fenmelio.appconsentv3.ui.domain

import com.fenmelio.appconsentv3.internal.CoreWrapper
import com.fenmelio.appconsentv3.ui.domain.model.LoadDataWrapper
import com.fenmelio.appconsentv3.ui.model.convertTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Concrete implementation for GetLoad use case
 */
internal class GetLoadUseCaseImpl(
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val coreWrapper: CoreWrapper,
) : GetLoadUseCase {

    /**
     * Do the call to core wrapper
     * @return a flow of LoadData domain entity wrapper
     */
    override suspend operator fun invoke(): Flow<LoadDataWrapper> =
        flow {
            // Emitting inside map and then draining it with an empty collect makes the outer flow
            // emit once per hello reply.
            coreWrapper.provideAppConsentCore().getHelloReply()
                .map { helloReply ->
                    val remoteTheme =
                        coreWrapper.provideAppConsentCore().getRemoteThemeFromHelloReply(helloReply)
                    val loadData = helloReply.convertTo()
                    // The data and the theme in each wrapper come from the same reply.
                    emit(LoadDataWrapper(loadData, remoteTheme))
                }
                .catch { e -> throw e }
                .collect()
        }.flowOn(defaultDispatcher)
}

/*
 * Exposes the core's hello reply as a flow of converted HelloReplyCore values, doing the upstream
 * work on the injected dispatcher.
 */
package com.fenmelio.appconsentv3.ui.domain

import com.fenmelio.appconsentv3.internal.CoreWrapper
import com.fenmelio.appconsentv3.ui.model.HelloReplyCore
import com.fenmelio.appconsentv3.ui.model.convertTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetHelloReplyUseCaseImpl(
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val coreWrapper: CoreWrapper
) : GetHelloReplyUseCase {

    /**
     * Nothing runs until collected; flowOn moves the core call and conversion onto
     * defaultDispatcher.
     */
    override suspend fun invoke(): Flow<HelloReplyCore> = flow {
        // Each item is converted and emitted inside map; catch rethrows, so core errors reach the
        // collector.
        coreWrapper
            .provideAppConsentCore()
            .getHelloReply()
            .map { emit(it.convertTo()) }
            .catch { throw it }
            .collect()
    }.flowOn(defaultDispatcher)
}

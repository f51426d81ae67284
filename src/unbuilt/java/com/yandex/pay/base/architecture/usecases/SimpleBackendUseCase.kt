/*
 * Specializes BackendUseCase for calls that take no input: params and request are both Unit, so
 * subclasses only perform the call and convert its response.
 */
package com.yandex.pay.base.architecture.usecases

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

abstract class SimpleBackendUseCase<in TResponse : Any, out TResult : Any>(
    dispatchers: CoroutineDispatchers
) : BackendUseCase<Unit, Unit, TResponse, TResult>(dispatchers = dispatchers) {
    override suspend fun performRequest(request: Unit): Result<TResponse> {
        return performRequest()
    }

    protected abstract suspend fun performRequest(): Result<TResponse>

    override fun transformRequest(params: Unit) {
        // the request carries no data
    }
}

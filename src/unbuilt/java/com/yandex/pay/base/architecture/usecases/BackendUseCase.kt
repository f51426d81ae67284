/*
 * Runs a backend call as a use case on the IO dispatcher: params become a request, the request is
 * performed, and a successful response becomes the result. Subclasses supply these three steps,
 * and run chains them in that order.
 */
package com.yandex.pay.base.architecture.usecases

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import java.text.ParseException

abstract class BackendUseCase<
    TParams : Any,
    TRequest,
    in TResponse : Any,
    out TResult : Any>(
    dispatchers: CoroutineDispatchers
) : UseCase<TParams, Result<TResult>>(dispatcher = dispatchers.io) {

    override suspend fun run(params: TParams): Result<TResult> {
        // A failed response is passed on as is; exceptions from any step become a failure
        return try {
            performRequest(transformRequest(params)).map { response -> transformResponse(response) }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    @Throws
    protected abstract suspend fun performRequest(request: TRequest): Result<TResponse>

    @Throws
    protected abstract fun transformRequest(params: TParams): TRequest

    /**
     * A ParseException thrown here is caught in run and returned as a failed Result.
     */
    @Throws(ParseException::class)
    protected abstract fun transformResponse(response: TResponse): TResult
}

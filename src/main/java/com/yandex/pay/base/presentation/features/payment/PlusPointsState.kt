/*
 * Closed set of plus-points states: two carry a point count, and two are singletons with no data.
 */
package com.yandex.pay.base.presentation.features.payment

internal sealed interface PlusPointsState {

    data class PlusPoints(
        val points: Int
    ) : PlusPointsState

    data class AlmostLimit(val points: Int) : PlusPointsState

    object NoPoints : PlusPointsState

    object PlusPointLimitReached : PlusPointsState
}

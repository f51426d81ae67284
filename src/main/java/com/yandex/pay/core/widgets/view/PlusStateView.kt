package com.yandex.pay.core.widgets.view

/**
 * Data class with current view state info
 */
public data class PlusStateView(
    val viewState: State,
    val points: Int
) {

    /**
     * State enum class for plus view
     */
    public enum class State {
        PLUS_POINTS, ALMOST_LIMIT, LIMIT_REACHED, NO_LIMIT
    }

    public companion object {
        /**
         * Starts hidden: PlusView hides itself for NO_LIMIT, so these zero points are never shown.
         */
        public val DEFAULT_STATE: PlusStateView = PlusStateView(
            viewState = PlusStateView.State.NO_LIMIT,
            points = 0
        )
    }
}

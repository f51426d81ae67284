package com.yandex.pay.base.presentation.views.buttons

/**
 * Fields are var, so DEFAULT_STATE is a shared mutable instance; new states are derived with copy.
 */
internal data class MainButtonStateView(
    var buttonState: State,
    var size: Size,
    var titleText: String,
    var sublineText: String?
) {
    /**
     * Contains button state: ENABLED, DISABLED or LOADING
     */
    enum class State {
        ENABLED,
        DISABLED,
        LOADING
    }

    /**
     * Contains size of button : FULL and SMALL
     */
    enum class Size {
        /**
         * Order matters: MainButton maps the XML size attribute to this ordinal.
         */
        FULL,
        SMALL
    }

    companion object {
        val DEFAULT_STATE = MainButtonStateView(
            buttonState = State.ENABLED,
            size = Size.FULL,
            titleText = "",
            sublineText = null,
        )
    }
}

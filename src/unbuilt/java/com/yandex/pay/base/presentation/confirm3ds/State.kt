/*
 * Pairs the screen's Description with its Confirm3DsUiState as a single screen state.
 */
package com.yandex.pay.base.presentation.confirm3ds

data class State(
    val description: Description,
    val confirm3DsUiState: Confirm3DsUiState,
)

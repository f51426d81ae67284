package com.fenmelio.appconsentv3.ui.ui.introduction

import com.fenmelio.appconsentv3.ui.model.Response

import kotlinx.coroutines.flow.FlowCollector

/** Reports the accept-all result to `_acceptAll` as a [Response.Success]. */
internal class AcceptAllResultCollector(
    private val viewModel: IntroductionViewModel
) : FlowCollector<Boolean> {
    /**
     * Every Boolean from the result flow becomes a Success, including false.
     */
    override suspend fun emit(value: Boolean) {
        viewModel._acceptAll.j(Response.Success(value))
    }
}

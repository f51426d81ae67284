package com.fenmelio.appconsentv3.ui.ui.introduction

import androidx.lifecycle.viewModelScope

import com.fenmelio.appconsent.core.model.api.proto.HelloReply
import com.fenmelio.appconsentv3.ui.model.Response

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects the [HelloReply] and, when its vendor list has consentables,
 * builds the data categories from it. Whether examples are available is
 * reported through the examples usage LiveData.
 */
internal class ExamplesUsageCollector(
    private val viewModel: IntroductionViewModel
) : FlowCollector<HelloReply> {
    override suspend fun emit(helloReply: HelloReply) {
        // emit returns before this block runs, so collection never waits for the category builds.
        viewModel.viewModelScope.launch {

            val vendors = helloReply.getVendorList()
            // A null vendor list and an empty consentables list both report false.
            if (vendors != null && vendors.consentables.isNotEmpty()) {
                // True is reported before any category is built.
                viewModel._examplesUsageMutableLiveData.k(Response.Success(true))

                viewModel.buildUsageOfDataCategory(vendors)
                viewModel.buildTechnicalCollectionsCategory(vendors)
                viewModel.buildDedicatedUsageCategory(vendors)
            } else {
                // No vendor list or no consentables
                viewModel._examplesUsageMutableLiveData.k(Response.Success(false))
            }
        }
    }
}

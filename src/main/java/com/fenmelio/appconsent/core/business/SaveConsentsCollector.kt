package com.fenmelio.appconsent.core.business

import kotlinx.coroutines.flow.FlowCollector

/**
 * Success response after saving consents method
 */
private fun SaveConsentsCollector(
    complete: (Boolean) -> Unit
) = FlowCollector<Boolean> { complete(it) }

/*
 * Reports whether the GDPR state comes from cache by reading the core's isGdprFromCache flag on
 * each call.
 */
package com.fenmelio.appconsentv3.ui.domain

import com.fenmelio.appconsentv3.internal.CoreWrapper

/**
 * Concrete implementation for IsGDPRFromCache use case
 */
class IsGDPRFromCacheUseCaseImpl(
    private val coreWrapper: CoreWrapper
) : IsGDPRFromCacheUseCase {

    override fun get(): Boolean = coreWrapper.provideAppConsentCore().isGdprFromCache
}

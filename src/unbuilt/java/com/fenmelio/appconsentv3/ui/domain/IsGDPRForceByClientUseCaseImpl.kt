package com.fenmelio.appconsentv3.ui.domain

import com.fenmelio.appconsentv3.internal.CoreWrapper

/**
 * Concrete implementation for IsGDPRForceByClient use case
 */
class IsGDPRForceByClientUseCaseImpl(
    private val coreWrapper: CoreWrapper,
) : IsGDPRForceByClientUseCase {

    /**
     * Do the call to core wrapper
     * @return if gdpr is forced by client
     */
    override fun get(): Boolean = coreWrapper.provideAppConsentCore().isGdprForcedByClient
}

package com.fenmelio.appconsentv3.ui.domain

import com.fenmelio.appconsentv3.internal.CoreWrapper

/**
 * Concrete implementation for IsSubjectToGDPR use case
 */
class IsSubjectToGDPRUseCaseImpl(
    private val coreWrapper: CoreWrapper
) : IsSubjectToGDPRUseCase {

    /**
     * Do the call to core wrapper
     * @return if subject to GDPR
     */
    override fun get(): Boolean = coreWrapper.provideAppConsentCore().isSubjectToGDPR
}

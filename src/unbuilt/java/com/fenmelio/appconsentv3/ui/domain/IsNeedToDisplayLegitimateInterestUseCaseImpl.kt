package com.fenmelio.appconsentv3.ui.domain

import com.fenmelio.appconsentv3.internal.CoreWrapper

/**
 * Concrete implementation for IsNeedToDisplayLegitimateInterest use case
 */
class IsNeedToDisplayLegitimateInterestUseCaseImpl(
    private val coreWrapper: CoreWrapper
) : IsNeedToDisplayLegitimateInterestUseCase {

    /**
     * Do the call to core wrapper
     * @return if we need to display legitimate interested
     */
    override fun get(): Boolean = coreWrapper.provideAppConsentCore().isNeedToDisplayLegitimateInterest
}

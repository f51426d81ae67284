package com.fenmelio.appconsentv3.ui.domain

import com.fenmelio.appconsentv3.internal.CoreWrapper

/**
 * Concrete implementation for IsGDPRCacheObsolete use case
 */
class IsGDPRCacheObsoleteUseCaseImpl(
    private val coreWrapper: CoreWrapper,
) : IsGDPRCacheObsoleteUseCase {

    /**
     * Do the call to core wrapper
     * @return if gdpr is cache obsolete
     */
    override fun get(): Boolean = coreWrapper.provideAppConsentCore().isGDPRCacheObsolete
}

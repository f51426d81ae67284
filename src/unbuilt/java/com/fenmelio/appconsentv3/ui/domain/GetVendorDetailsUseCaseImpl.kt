package com.fenmelio.appconsentv3.ui.domain

import com.fenmelio.appconsentv3.internal.CoreWrapper
import com.fenmelio.appconsentv3.ui.domain.model.VendorDetailsDomain

/**
 * Concrete implementation of use case GetVendorDetails
 * This use case is responsible of getting the details of a Vendor
 */
class GetVendorDetailsUseCaseImpl(
    private val coreWrapper: CoreWrapper,
) : GetVendorDetailsUseCase {

    /**
     * Do call to core wrapper
     * @param byValue the Id of the vendor to get
     * @return Vendor details domain entity
     */
    override fun get(byValue: Int): VendorDetailsDomain =
        coreWrapper.provideAppConsentCore().vendors.first { it.id == byValue }.let {
            // first throws NoSuchElementException when no vendor has byValue as its id. The
            // categories come from the matched vendor's own data declarations.
            VendorDetailsDomain(
                coreWrapper.provideAppConsentCore()
                    .getDataCategoriesByDataDeclarations(it.dataDeclarations),
                it
            )
        }
}

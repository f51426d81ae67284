/*
 * Declares the factory accessors that activity-level code uses to build each feature's
 * subcomponent. These cover auth, NFC, external links, card list and binding, cart, cashback,
 * error, split info, the two card-input variants, billing contacts, bottom-sheet navigation and
 * user settings. The class is abstract and implements IRootComponent, so a concrete subclass
 * supplies the real wiring. Callers take a factory from here and create the feature component from
 * it.
 */
package com.yandex.pay.base.di

import com.yandex.pay.base.architecture.dagger.abstrations.IRootComponent
import com.yandex.pay.base.presentation.features.auth.di.AuthComponent
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactListComponent
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.di.CardListComponent
import com.yandex.pay.base.presentation.features.cart.impl.di.CartComponent
import com.yandex.pay.base.presentation.features.cashbackinfo.di.CashbackComponent
import com.yandex.pay.base.presentation.features.error.di.ErrorComponent
import com.yandex.pay.base.presentation.features.externallink.di.ExternalLinkComponent
import com.yandex.pay.base.presentation.features.nfc.di.NfcComponent
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di.ContinueVariantComponent
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.di.SplitInfoComponent
import com.yandex.pay.base.presentation.features.usersettings.di.UserSettingsComponent
import com.yandex.pay.base.presentation.navigation.bottomsheet.di.BottomSheetNavComponent

/**
 * Component which collects BaseActivity subcomponents dependencies
 */
@Suppress("KDocMissingDocumentation")
public abstract class BaseActivityComponent : IRootComponent {

    /**
     * Every accessor is internal, so only this module can reach the factories even though the
     * class itself is public.
     */
    internal abstract fun authComponentFactory(): AuthComponent.Factory

    internal abstract fun nfcComponentFactory(): NfcComponent.Factory

    internal abstract fun externalLinkComponentFactory(): ExternalLinkComponent.Factory

    internal abstract fun cardListComponentFactory(): CardListComponent.Factory

    internal abstract fun cardBindingComponentFactory(): CardBindingComponent.Factory

    internal abstract fun cartComponentFactory(): CartComponent.Factory

    internal abstract fun cashbackComponentFactory(): CashbackComponent.Factory

    internal abstract fun errorComponentFactory(): ErrorComponent.Factory

    internal abstract fun splitInfoComponentFactory(): SplitInfoComponent.Factory

    /**
     * Returns the factory for the continuous card-input variant, even though its name lacks the
     * Factory suffix the other accessors carry.
     */
    internal abstract fun paymentCardBindingContinueVariantComponent(): ContinueVariantComponent.Factory

    /**
     * Does the same for the return variant of card input, with the same naming difference.
     */
    internal abstract fun paymentCardBindingReturnVariantComponent(): ReturnVariantComponent.Factory

    internal abstract fun billingContactListComponentFactory(): BillingContactListComponent.Factory

    internal abstract fun bottomSheetNavComponentFactory(): BottomSheetNavComponent.Factory

    internal abstract fun userSettingsComponentFactory(): UserSettingsComponent.Factory
}

/*
 * Holds the state of the user settings screen, which starts as Loading. On creation it sends a
 * show-screen metrica event and combines the order's required fields with the selected billing
 * contact; every combined emission rebuilds the whole item list and reduces it into
 * UserSettingsList. The billing contact item is added only when the order asks for billing fields,
 * and the account item always follows it. Clicks are routed by item id to navigation flows, and a
 * back press sends a close-screen event before the base handles it.
 */
package com.yandex.pay.base.presentation.features.usersettings

import androidx.annotation.VisibleForTesting
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase
import com.yandex.pay.base.metrica.events.EventUserSettings
import com.yandex.pay.base.presentation.navigation.api.BillingContactsFeature
import com.yandex.pay.base.presentation.navigation.api.ChangeAuthorizedUserFeature
import com.yandex.pay.base.utils.phoneToUiStyle
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.strings.R
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

/**
 * Built through the assisted Factory below, which takes no arguments; the screen shows Loading
 * until the first combined emission arrives.
 */
class UserSettingsViewModel @AssistedInject constructor(
    router: FullscreenRouter,
    storeConfig: StoreConfig,
    private val getRequiredFieldsFlowUseCase: GetRequiredFieldsFlowUseCase,
    private val getSelectedBillingContactFlowUseCase: GetSelectedBillingContactFlowUseCase,
    private val metrica: Metrica,
) : BaseViewModel<UserSettingsState, UserSettingsEffect>(
    initState = UserSettingsState.Loading,
    storeConfig = storeConfig,
    router = router
) {
    init {
        // Running this in init means the show-screen event and the subscription happen once per
        // view model instance.
        initViewModel()
    }

    /**
     * The id is matched against the same constants used when building the items; an id matching
     * neither does nothing.
     */
    fun onListItemClick(itemId: String) {
        when (itemId) {
            ACCOUNT_ITEM -> router.navToFlow(ChangeAuthorizedUserFeature::class.java)
            BILLING_CONTACT_ITEM -> router.navToFlow(BillingContactsFeature::class.java)
        }
    }

    override fun onBackPressed() {
        // Sent before calling super so the event is recorded before the base class handles the
        // back navigation.
        metrica.send(EventUserSettings.CloseScreen)
        super.onBackPressed()
    }

    private fun initViewModel() = intent {
        metrica.send(EventUserSettings.ShowScreen)

        // combine emits only after both flows have produced a value, so Loading stays until both
        // have emitted; after that, a new value from either flow rebuilds the list with the latest
        // value of the other.
        combine(
            flow = getRequiredFieldsFlowUseCase.execute(),
            flow2 = getSelectedBillingContactFlowUseCase.execute()
        ) { requiredFields, selectedContact ->

            val settingsList = buildList {
                // Если в заказе не запрашивают данных контакта, нет смысла выводить для выбора
                if (requiredFields.billingFields.isNotEmpty()) {
                    add(createBillingContactItem(requiredFields, selectedContact))
                }
                // Because this item is always added, the list is never empty, and the billing
                // item, when present, comes first.
                add(createAccountItem())
            }

            reducer {
                UserSettingsState.UserSettingsList(settingsList)
            }
        }.collect()
    }

    @VisibleForTesting
    internal fun createAccountItem(): UserSettingsItem = UserSettingsItem.ListItem(
        itemId = ACCOUNT_ITEM,
        title = SettingsText.ResText(R.string.ypay_user_settings_account_title),
        subtitle = SettingsText.ResText(R.string.ypay_user_settings_account_subtitle, TextType.SECONDARY)
    )

    /**
     * With no selected contact the item gets only a title, whatever fields are required.
     */
    @VisibleForTesting
    internal fun createBillingContactItem(
        requiredFields: RequiredFields,
        selectedContact: BillingContact?
    ): UserSettingsItem {

        if (selectedContact == null) {
            return UserSettingsItem.ListItem(
                itemId = BILLING_CONTACT_ITEM,
                title = SettingsText.ResText(R.string.ypay_user_settings_billing_contact_title)
            )
        }

        // Declared var because the matching branch replaces it with a copy that adds subtitles.
        var listItem = UserSettingsItem.ListItem(
            itemId = BILLING_CONTACT_ITEM,
            title = SettingsText.ResText(R.string.ypay_user_settings_billing_contact_title)
        )

        val billingFields = requiredFields.billingFields

        when {
            // Example: both EMAIL and PHONE are required and the contact is valid with a phone but
            // no email; the subtitle is the formatted phone and the secondary subtitle is Hidden.
            // If validation fails, only the negative phone error text is shown here.
            billingFields.contains(Field.EMAIL) && billingFields.contains(Field.PHONE) -> {
                if (selectedContact.validationStatus.isError()) {
                    listItem = listItem.copy(
                        subtitle = SettingsText.ResText(
                            res = R.string.ypay_billing_contact_phone_field_in_error,
                            type = TextType.NEGATIVE
                        ),
                    )
                } else {
                    listItem = listItem.copy(
                        subtitle = selectedContact.phone?.let {
                            SettingsText.Text(it.phoneToUiStyle(), TextType.SECONDARY)
                        } ?: SettingsText.Hidden,
                        secondarySubtitle = selectedContact.email?.let {
                            SettingsText.Text(it, TextType.SECONDARY)
                        } ?: SettingsText.Hidden,
                    )
                }
            }

            // Unlike the branch above, a missing email is not hidden: it is shown as the negative
            // email error text.
            billingFields.contains(Field.EMAIL) && !billingFields.contains(Field.PHONE) -> {
                if (selectedContact.validationStatus.isError()) {
                    listItem = listItem.copy(
                        subtitle = SettingsText.ResText(
                            res = R.string.ypay_billing_contact_email_field_in_error,
                            type = TextType.NEGATIVE
                        ),
                    )
                } else {
                    listItem = listItem.copy(
                        subtitle = selectedContact.email?.let {
                            SettingsText.Text(it, TextType.SECONDARY)
                        } ?: SettingsText.ResText(
                            res = R.string.ypay_billing_contact_email_field_in_error,
                            type = TextType.NEGATIVE
                        ),
                    )
                }
            }

            // Mirrors the email-only branch: a missing phone is shown as the negative phone error
            // text, and a present phone is formatted with phoneToUiStyle.
            !billingFields.contains(Field.EMAIL) && billingFields.contains(Field.PHONE) -> {
                if (selectedContact.validationStatus.isError()) {
                    listItem = listItem.copy(
                        subtitle = SettingsText.ResText(
                            res = R.string.ypay_billing_contact_phone_field_in_error,
                            type = TextType.NEGATIVE
                        ),
                    )
                } else {
                    listItem = listItem.copy(
                        subtitle = selectedContact.phone?.let {
                            SettingsText.Text(it.phoneToUiStyle(), TextType.SECONDARY)
                        } ?: SettingsText.ResText(
                            res = R.string.ypay_billing_contact_phone_field_in_error,
                            type = TextType.NEGATIVE
                        ),
                    )
                }
            }
        }

        // When billingFields contains neither EMAIL nor PHONE, no branch matches and the item
        // keeps only its title.
        return listItem
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<UserSettingsViewModel>

    private companion object {
        /**
         * These ids link the built items to onListItemClick, so changing one value means the item
         * stops navigating.
         */
        const val ACCOUNT_ITEM = "ACCOUNT_ITEM"
        const val BILLING_CONTACT_ITEM = "BILLING_CONTACT_ITEM"
    }
}

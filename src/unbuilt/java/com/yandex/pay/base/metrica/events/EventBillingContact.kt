/*
 * Defines analytics events for billing contacts: which fields were requested, the edit screen
 * shown or cancelled, a contact created or edited, and a failed save. Boolean flags are sent as
 * "true" or "false" strings. Events without parameters are singleton objects that pass an empty
 * map.
 */
package com.yandex.pay.base.metrica.events

open class EventBillingContact(
    override val name: String,
    override val additionalParams: Map<String, String> = emptyMap(),
    override val description: String
) : PayEvent(name, additionalParams, description) {

    /**
     * Records which contact fields were requested, for example phone only as phone_requested
     * "true" and email_requested "false".
     */
    class FieldsRequested(
        phoneRequested: Boolean,
        emailRequested: Boolean
    ) : EventBillingContact(
        name = "billing_contacts_requested",
        additionalParams = mapOf(
            "phone_requested" to phoneRequested.toString(),
            "email_requested" to emailRequested.toString()
        ),
        description = "Запрошены биллинг поля",
    )

    object ScreenShown : EventBillingContact(
        name = "billing_contact_screen_shown",
        additionalParams = emptyMap(),
        description = "Пользователь открыл экран редактирования контакта",
    )

    object ScreenCancelled : EventBillingContact(
        name = "billing_contact_screen_cancelled",
        additionalParams = emptyMap(),
        description = "Пользователь закрыл экран редактирования контакта",
    )

    /**
     * Created takes emailFilled first, while Edited takes it last, so positional calls must follow
     * each class's own argument order. Both send the same four keys.
     */
    class Created(
        emailFilled: Boolean,
        nameFilled: Boolean,
        surnameFilled: Boolean,
        phoneNumberFilled: Boolean,
    ) : EventBillingContact(
        name = "billing_contact_created",
        additionalParams = mapOf(
            "name_filled" to nameFilled.toString(),
            "surname_filled" to surnameFilled.toString(),
            "phone_number_filled" to phoneNumberFilled.toString(),
            "email_filled" to emailFilled.toString()
        ),
        description = "Пользователь создал новый контакт",
    )

    class Edited(
        nameFilled: Boolean,
        surnameFilled: Boolean,
        phoneNumberFilled: Boolean,
        emailFilled: Boolean,
    ) : EventBillingContact(
        name = "billing_contact_edited",
        additionalParams = mapOf(
            "email_filled" to emailFilled.toString(),
            "name_filled" to nameFilled.toString(),
            "surname_filled" to surnameFilled.toString(),
            "phone_number_filled" to phoneNumberFilled.toString(),
        ),
        description = "Пользователь отредактировал контакт",
    )

    /**
     * The reason string is sent unchanged under the reason key. Nothing here limits its length or
     * content.
     */
    class SaveFailed(reason: String) : EventBillingContact(
        name = "biling_contact_save_failed",
        additionalParams = mapOf("reason" to reason),
        description = "Сохранение контактов вернуло ошибку",
    )

}

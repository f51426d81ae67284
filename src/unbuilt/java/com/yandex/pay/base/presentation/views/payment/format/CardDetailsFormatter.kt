package com.yandex.pay.base.presentation.views.payment.format

import android.content.Context
import androidx.annotation.DrawableRes
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.utils.spellOut
import com.yandex.pay.core.design.R
import com.yandex.pay.strings.R as StringsR

/**
 * Card texts keep only the last four characters of last4Digits, so "123456" becomes "3456" and a
 * shorter string is kept whole. The accessibility description lowercases the issuer bank name and
 * passes those digits through spellOut.
 */
internal object CardDetailsFormatter {

    /**
     * Returns a card network logo drawable. Light variants are used regardless of [isDarkColorScheme].
     *
     * @param value - card network.
     * @param isDarkColorScheme - whether the dark color scheme is used.
     */
    @DrawableRes
    fun getCardNetworkImage(value: CardNetwork, isDarkColorScheme: Boolean): Int {
        // This when has no else branch, so it must cover every CardNetwork value. A network added
        // to the model needs a logo here and a name in getCardNetworkName.
        return when (value) {
            CardNetwork.AMEX -> R.drawable.ypay_ic_american_express
            CardNetwork.DISCOVER -> R.drawable.ypay_ic_discover
            CardNetwork.JCB -> R.drawable.ypay_ic_jcb
            CardNetwork.MASTERCARD -> R.drawable.ypay_ic_mastercard
            CardNetwork.VISA -> R.drawable.ypay_ic_visa_light
            CardNetwork.MIR -> R.drawable.ypay_ic_mir
            CardNetwork.UNIONPAY -> R.drawable.ypay_ic_union_pay
            CardNetwork.UZCARD -> R.drawable.ypay_ic_uzcard_light
            CardNetwork.MAESTRO -> R.drawable.ypay_ic_maestro
            CardNetwork.VISAELECTRON -> R.drawable.ypay_ic_visa_electron_light
            CardNetwork.HUMOCARD -> R.drawable.ypay_ic_humocard
            CardNetwork.UNKNOWN -> R.drawable.ypay_ic_card_network_unknown
        }
    }

    /**
     * Returns the name of the card network (Visa, Mastercard, UnionPay, etc.)
     *
     * @param context - application context.
     * @param value - card network.
     */
    fun getCardNetworkName(context: Context, value: CardNetwork): String =
        context.getString(
            when (value) {
                // UNKNOWN still maps to a string resource, so the title and the accessibility
                // description always have a network name to insert.
                CardNetwork.AMEX -> StringsR.string.ypay_card_network_amex
                CardNetwork.DISCOVER -> StringsR.string.ypay_card_network_discover
                CardNetwork.JCB -> StringsR.string.ypay_card_network_jcb
                CardNetwork.MASTERCARD -> StringsR.string.ypay_card_network_mastercard
                CardNetwork.VISA -> StringsR.string.ypay_card_network_visa
                CardNetwork.MIR -> StringsR.string.ypay_card_network_mir
                CardNetwork.UNIONPAY -> StringsR.string.ypay_card_network_unionPay
                CardNetwork.UZCARD -> StringsR.string.ypay_card_network_uzCard
                CardNetwork.MAESTRO -> StringsR.string.ypay_card_network_maestro
                CardNetwork.VISAELECTRON -> StringsR.string.ypay_card_network_visaElectron
                CardNetwork.HUMOCARD -> StringsR.string.ypay_card_network_humocard
                CardNetwork.UNKNOWN -> StringsR.string.ypay_card_network_unknown
            },
        )

    /**
     * Returns the first line of the card on the card view.
     *
     * @param context - application context.
     * @param userCard - card data model.
     */
    fun getCardNumberTitle(
        context: Context,
        userCard: UserCard,
    ): String = context.getString(
        StringsR.string.ypay_card_number_format,
        getCardNetworkName(context, userCard.cardNetwork),
        userCard.last4Digits.takeLast(n = 4),
    )

    /**
     * Returns content for the contentDescription property of a card. It is used for accessibility services.
     *
     * @param context - application context.
     * @param userCard - card data model.
     */
    fun getCardAccessibilityDescription(
        context: Context,
        userCard: UserCard,
    ): String = context.getString(
        StringsR.string.ypay_card_description_format,
        getCardNetworkName(context, userCard.cardNetwork),
        userCard.issuerBank.lowercase(),
        userCard.last4Digits.takeLast(n = 4).spellOut(),
    )
}

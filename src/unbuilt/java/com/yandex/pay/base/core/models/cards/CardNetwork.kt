/*
 * Enumerates card payment networks, each tying a code string, a display name and a drawable logo
 * resource together.
 */
package com.yandex.pay.base.core.models.cards

import androidx.annotation.DrawableRes
import com.yandex.pay.core.design.R

/**
 * In every entry stringCode equals the constant's name, while lowercaseName holds the display
 * spelling, so VISAELECTRON shows as "Visa Electron".
 */
internal enum class CardNetwork(
    val stringCode: String,
    val lowercaseName: String,
    @DrawableRes val logoImageRes: Int
) {
    AMEX("AMEX", "Amex", R.drawable.ypay_ic_card_network_amex),

    DISCOVER("DISCOVER", "Discover", R.drawable.ypay_ic_card_network_discover),

    HUMOCARD("HUMOCARD", "Humocard", R.drawable.ypay_ic_card_network_humocard),

    /**
     * JCB and MIR keep all-caps display names.
     */
    JCB("JCB", "JCB", R.drawable.ypay_ic_card_network_jcb),

    MAESTRO("MAESTRO", "Maestro", R.drawable.ypay_ic_card_network_maestro),

    MASTERCARD("MASTERCARD", "Mastercard", R.drawable.ypay_ic_card_network_mastercard),

    MIR("MIR", "MIR", R.drawable.ypay_ic_card_network_mir),

    UNIONPAY("UNIONPAY", "UnionPay", R.drawable.ypay_ic_card_network_unionpay),

    /**
     * UNKNOWN is an ordinary entry with its own code and logo.
     */
    UNKNOWN("UNKNOWN", "Unknown", R.drawable.ypay_ic_card_network_unknown),

    UZCARD("UZCARD", "Uzcard", R.drawable.ypay_ic_card_network_uzcard),

    VISA("VISA", "Visa", R.drawable.ypay_ic_card_network_visa),

    VISAELECTRON("VISAELECTRON", "Visa Electron", R.drawable.ypay_ic_card_network_visa_electron)
}

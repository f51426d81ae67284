/*
 * Holds an order summary as one immutable value that both Android parcels and
 * kotlinx.serialization can write and read back.
 */
package com.yandex.pay.base.presentation.features.payment

import android.os.Parcelable
import com.yandex.pay.base.api.CurrencyCode
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both annotations build their code from the constructor properties, so every added property must
 * be parcelable and serializable, as CurrencyCode already is.
 */
@Parcelize
@Serializable
internal data class SummaryState(
    val merchantName: String?,
    val orderSum: String,
    val currencyCode: CurrencyCode,
    val isEnabled: Boolean,
    val countItems: Int,
) : Parcelable

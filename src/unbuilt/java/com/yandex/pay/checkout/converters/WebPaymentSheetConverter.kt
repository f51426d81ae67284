/*
 * Converts a domain PaymentSheet into the WebPaymentSheetDto that the web checkout page receives.
 * convert copies the scalar fields by unwrapping their value wrappers and hands currency, cart and
 * locale to private extension mappers. The nullable order id, locale and metadata stay null when
 * absent. Locale.SYSTEM is turned into a concrete locale from the JVM default each time a sheet is
 * converted.
 */
package com.yandex.pay.checkout.converters

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.Locale
import com.yandex.pay.base.api.bolt.PaymentCart
import com.yandex.pay.base.api.bolt.Product
import com.yandex.pay.base.architecture.usecases.converter.OneWayConverter
import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet
import com.yandex.pay.checkout.models.CurrencyCodeDto
import com.yandex.pay.checkout.models.LocaleDto
import com.yandex.pay.checkout.models.WebCartDto
import com.yandex.pay.checkout.models.WebOrderCardItemQuantityDto
import com.yandex.pay.checkout.models.WebOrderCartItemDto
import com.yandex.pay.checkout.models.WebPaymentSheetDto
import com.yandex.pay.strings.LanguageCode

import javax.inject.Inject

internal class WebPaymentSheetConverter @Inject constructor() : OneWayConverter<PaymentSheet, WebPaymentSheetDto> {

    /**
     * The version is always the constant 3. A missing orderId, locale or metadata becomes null in
     * the DTO rather than a default value.
     */
    override fun convert(from: PaymentSheet) =
        WebPaymentSheetDto(
            version = PAYMENT_SHEET_VERSION,
            merchantId = from.merchantData.id.value,
            currencyCode = from.currencyCode.toDto(),
            cart = from.cart.toDto(),
            orderId = from.orderId?.value,
            locale = from.locale?.toDto(),
            metadata = from.metadata?.value,
        )

    /**
     * This is a one-to-one enum mapping with no else branch. Adding a CurrencyCode constant breaks
     * compilation here until it is mapped.
     */
    private fun CurrencyCode.toDto() = when (this) {
        CurrencyCode.RUB -> CurrencyCodeDto.RUB
        CurrencyCode.BYN -> CurrencyCodeDto.BYN
        CurrencyCode.USD -> CurrencyCodeDto.USD
        CurrencyCode.EUR -> CurrencyCodeDto.EUR
        CurrencyCode.KZT -> CurrencyCodeDto.KZT
        CurrencyCode.UAH -> CurrencyCodeDto.UAH
        CurrencyCode.AMD -> CurrencyCodeDto.AMD
        CurrencyCode.GEL -> CurrencyCodeDto.GEL
        CurrencyCode.AZN -> CurrencyCodeDto.AZN
        CurrencyCode.KGS -> CurrencyCodeDto.KGS
        CurrencyCode.GBP -> CurrencyCodeDto.GBP
        CurrencyCode.SEK -> CurrencyCodeDto.SEK
        CurrencyCode.PLN -> CurrencyCodeDto.PLN
        CurrencyCode.INR -> CurrencyCodeDto.INR
        CurrencyCode.CZK -> CurrencyCodeDto.CZK
        CurrencyCode.CAD -> CurrencyCodeDto.CAD
        CurrencyCode.BRL -> CurrencyCodeDto.BRL
        CurrencyCode.AUD -> CurrencyCodeDto.AUD
        CurrencyCode.UZS -> CurrencyCodeDto.UZS
    }

    /**
     * Cart items keep their order. Each one goes through Product.toDto.
     */
    private fun PaymentCart.toDto() = WebCartDto(
        items = items.map { it.toDto() },
    )

    /**
     * The id and total pass through unchanged. Only the count is taken from the quantity.
     */
    private fun Product.toDto() = WebOrderCartItemDto(
        id = id,
        total = total,
        quantity = WebOrderCardItemQuantityDto(quantity.count),
    )

    private fun Locale.toDto(): LocaleDto = when (this) {
        Locale.RU -> LocaleDto.RU
        Locale.EN -> LocaleDto.EN
        Locale.SYSTEM -> getDefaultLocaleDto()
    }

    /**
     * Any default language other than the EN code, for example "de", falls back to RU. Only an
     * English device default yields EN.
     */
    private fun getDefaultLocaleDto(): LocaleDto = if (java.util.Locale.getDefault().language == LanguageCode.EN.code) {
        LocaleDto.EN
    } else {
        LocaleDto.RU
    }

    companion object {
        private const val PAYMENT_SHEET_VERSION = 3
    }
}

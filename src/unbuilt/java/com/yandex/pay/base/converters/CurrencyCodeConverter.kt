/*
 * Maps each public CurrencyCode value to the base API CurrencyCode of the same name, one to one;
 * the cart branch of the payment data conversion uses it.
 */
package com.yandex.pay.base.converters

import com.yandex.pay.CurrencyCode
import com.yandex.pay.base.api.CurrencyCode as BaseCurrencyCode

internal fun CurrencyCode.toBaseCurrencyCode(): BaseCurrencyCode {
    // The when has no else branch, so it must name every CurrencyCode value; a value added there
    // needs a mapping here or this stops compiling.
    return when (this) {
        CurrencyCode.RUB -> BaseCurrencyCode.RUB
        CurrencyCode.BYN -> BaseCurrencyCode.BYN
        CurrencyCode.USD -> BaseCurrencyCode.USD
        CurrencyCode.EUR -> BaseCurrencyCode.EUR
        CurrencyCode.KZT -> BaseCurrencyCode.KZT
        CurrencyCode.UAH -> BaseCurrencyCode.UAH
        CurrencyCode.AMD -> BaseCurrencyCode.AMD
        CurrencyCode.GEL -> BaseCurrencyCode.GEL
        CurrencyCode.AZN -> BaseCurrencyCode.AZN
        CurrencyCode.KGS -> BaseCurrencyCode.KGS
        CurrencyCode.GBP -> BaseCurrencyCode.GBP
        CurrencyCode.SEK -> BaseCurrencyCode.SEK
        CurrencyCode.PLN -> BaseCurrencyCode.PLN
        CurrencyCode.INR -> BaseCurrencyCode.INR
        CurrencyCode.CZK -> BaseCurrencyCode.CZK
        CurrencyCode.CAD -> BaseCurrencyCode.CAD
        CurrencyCode.BRL -> BaseCurrencyCode.BRL
        CurrencyCode.AUD -> BaseCurrencyCode.AUD
        CurrencyCode.UZS -> BaseCurrencyCode.UZS
    }
}

/*
 * Maps annotation keys to the links they open: each constant pairs a string key with a link, and
 * fromString resolves a key back to its constant.
 */
package com.yandex.pay.base.core.models.annotation

internal enum class AnnotationType(
    val value: String,
    val link: String,
) {
    TERMS_OF_USE(
        value = "terms_of_use_link",
        link = "https://legal.example/legal/token_pay_termsofuse/"
    ),
    CONTRACT(
        value = "contract_link",
        link = "https://legal.example/legal/pay_b2c/"
    ),
    USER_AGREEMENT(
        value = "user_agreement_link",
        link = "https://legal.example/legal/split/"
    ),
    THIRD_PARTY(
        value = "third_party_link",
        link = "https://legal.example/legal/split/#index__7"
    ),
    CONDITION(
        value = "condition_link",
        link = "https://legal.example/legal/split/"
    );

    companion object {
        /**
         * Scans every constant for an exact, case-sensitive match on value, so "contract_link"
         * gives CONTRACT, while "Contract_link" or any unknown key gives null.
         */
        fun fromString(value: String): AnnotationType? = AnnotationType.values()
            .find { it.value == value }
    }
}

package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators

import com.yandex.pay.base.presentation.views.cardbinding.contract.CardNumber
import com.yandex.pay.core.di.scopes.FragmentScope

import javax.inject.Inject

@FragmentScope
class LuhnValidator @Inject constructor() : Validator<CardNumber> {

    /**
     * Example: 79927398713 reversed gives even-index digits summing to 42 and doubled odd-index
     * digits summing to 28, so 70 passes. An empty value sums to 0 and also passes.
     */
    override fun validate(verifiable: CardNumber): Boolean = verifiable.value
        // 1 - Remove whitespaces and Reverse the card number sequence
        .replace(" ", "").reversed()
        // 2 - Convert to list
        .map { Character.getNumericValue(it) }
        // 3 - Multiply all odd index numbers by 2, subtract 9 if the product > 9
        .mapIndexed { index, value -> if (index % 2 != 0) if (value < 5) value * 2 else value * 2 - 9 else value }
        // 4 - Sum all numbers and check if sum is divisible by 10
        .sum()
        .let { sum -> sum % 10 == 0 }
}

/*
 * Carousel item for adding a new card, carrying only whether it is selected.
 */
package com.yandex.pay.core.widgets.payments.contracts

internal data class AddNewCardContract(val isSelected: Boolean) : CarouselContract

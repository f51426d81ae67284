/*
 * Groups the chosen card, an optional contact, the payment sheet and the render details into one
 * value.
 */
package com.yandex.pay.base.core.models.order

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet
import com.yandex.pay.base.core.models.renderdetails.RenderDetails

/**
 * This is a plain class rather than a data class, so equality is by reference and it has no copy
 * or component functions.
 */
public class OrderParams(

    public val userCard: UserCard,

    public val userContact: Contact?,

    public val paymentSheet: PaymentSheet,

    public val renderDetails: RenderDetails
)

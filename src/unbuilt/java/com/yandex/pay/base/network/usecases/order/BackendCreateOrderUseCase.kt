/*
 * Turns order parameters into a create-order request, sends it through the pay API and maps the
 * reply into OrderDetails. The three overrides are hooks of BackendUseCase, which gets the
 * coroutine dispatchers. Their types chain together: OrderParams becomes a CreateRequestDto, the
 * request yields a Result of CreateResponseDto, and the response becomes OrderDetails.
 */
package com.yandex.pay.base.network.usecases.order

import com.yandex.pay.base.api.OrderId
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.order.OrderDetails
import com.yandex.pay.base.core.models.order.OrderParams
import com.yandex.pay.base.network.converters.CartConverter
import com.yandex.pay.base.network.converters.CurrencyCodeConverter
import com.yandex.pay.base.network.converters.UserContactConverter
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.CreateRequestDto
import com.yandex.pay.core.network.models.CreateResponseDto
import com.yandex.pay.core.network.models.PaymentMethodDto
import com.yandex.pay.core.network.models.paymentsheet.PaymentMethodType
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

internal class BackendCreateOrderUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
    private val cartConverter: CartConverter,
    private val userContactConverter: UserContactConverter,
    private val currencyCodeConverter: CurrencyCodeConverter,
) : BackendUseCase<OrderParams, CreateRequestDto, CreateResponseDto, OrderDetails>(dispatchers) {

    /**
     * run makes paymentSheet, renderDetails and userContact usable without qualification. The
     * payment method is fixed to CARD whatever the params hold, and total is copied from the cart
     * unconverted. contact is null when userContact is null, and metadata is null when the sheet
     * has no metadata.
     */
    override fun transformRequest(params: OrderParams) = params.run {
        CreateRequestDto(
            merchantId = paymentSheet.merchantData.id.value,
            currencyCode = currencyCodeConverter.convert(renderDetails.currencyCode),
            cart = cartConverter.convert(renderDetails.cart),
            paymentMethod = PaymentMethodDto(PaymentMethodType.CARD),
            total = renderDetails.cart.total,
            encryptedToken = renderDetails.encryptedToken,
            contact = userContact?.let { userContactConverter.convert(it) },
            metadata = paymentSheet.metadata?.value,
        )
    }

    override suspend fun performRequest(request: CreateRequestDto): Result<CreateResponseDto> {
        // The API's Result is passed on unchanged, so a failed call reaches the caller as a
        // failure value rather than being thrown here.
        return api.create(request)
    }

    override fun transformResponse(response: CreateResponseDto): OrderDetails {
        // Currency code and cart come back through reverse on the same converters that built the
        // request, so both directions of each mapping stay paired.
        return OrderDetails(
            orderId = OrderId(response.order.orderId),
            checkoutOrderId = response.order.checkoutOrderId,
            currencyCode = currencyCodeConverter.reverse(response.order.currencyCode),
            cart = cartConverter.reverse(response.order.cart),
        )
    }
}

/*
 * Looks up an existing order by its payment URL and maps the server's order into
 * OrderByUrlDetails. As in the other use cases, the work is split into three BackendUseCase hooks.
 * The params become a request DTO, the request goes to the pay API, and the response DTO is
 * converted field by field. Injected converters handle the cart, currency, metadata and required
 * fields, and payment-method strings are mapped inline.
 */
package com.yandex.pay.base.network.usecases.order

import com.yandex.pay.base.api.OrderId
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.order.OrderByUrlDetails
import com.yandex.pay.base.core.models.order.OrderByUrlParams
import com.yandex.pay.base.network.converters.CartConverter
import com.yandex.pay.base.network.converters.CurrencyCodeConverter
import com.yandex.pay.base.network.converters.MetadataConverter
import com.yandex.pay.base.network.converters.OrderRequiredFieldsConverter
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.GetOrderByUrlRequestDto
import com.yandex.pay.core.network.models.GetOrderByUrlResponseDto
import com.yandex.pay.core.network.models.paymentsheet.PaymentMethodType
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

internal class BackendGetOrderByUrlUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
    private val cartConverter: CartConverter,
    private val metadataConverter: MetadataConverter,
    private val orderRequiredFieldsConverter: OrderRequiredFieldsConverter,
    private val currencyCodeConverter: CurrencyCodeConverter
) : BackendUseCase<OrderByUrlParams, GetOrderByUrlRequestDto, GetOrderByUrlResponseDto, OrderByUrlDetails>(dispatchers) {

    /**
     * Only the payment URL is sent, and no other field of the params is read.
     */
    override fun transformRequest(params: OrderByUrlParams) = GetOrderByUrlRequestDto(
        paymentUrl = params.paymentUrl,
    )

    override suspend fun performRequest(request: GetOrderByUrlRequestDto): Result<GetOrderByUrlResponseDto> {
        return api.getOrderByUrl(request)
    }

    /**
     * metadata is converted only when present and stays null otherwise. requiredFields is always
     * passed through its converter.
     */
    override fun transformResponse(response: GetOrderByUrlResponseDto): OrderByUrlDetails = OrderByUrlDetails(
        orderId = OrderId(response.order.orderId),
        checkoutOrderId = response.order.checkoutOrderId,
        currencyCode = currencyCodeConverter.reverse(response.order.currencyCode),
        cart = cartConverter.reverse(response.order.cart),
        metadata = response.order.metadata?.let { metadataConverter.convert(it) },
        requiredFields = orderRequiredFieldsConverter.convert(response.order.requiredFields),
        availablePaymentMethods = response.order.availablePaymentMethods.map {
            // Matching is exact and case-sensitive, and any other string falls back to CARD. For
            // example, ["SPLIT","BONUS"] gives {SPLIT, CARD}, and ["CARD","CARD"] collapses to
            // {CARD} after toSet. An empty list yields an empty set.
            when (it) {
                "CARD" -> PaymentMethodType.CARD
                "SPLIT" -> PaymentMethodType.SPLIT
                else -> PaymentMethodType.CARD
            }
        }.toSet()
    )
}

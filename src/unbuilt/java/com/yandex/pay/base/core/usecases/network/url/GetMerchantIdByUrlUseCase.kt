/*
 * Binds a backend use case that takes MerchantIdRequestParams and yields MerchantIdRequestResponse
 * to the mediator base, adding no behaviour of its own.
 */
package com.yandex.pay.base.core.usecases.network.url

import com.yandex.pay.base.architecture.usecases.BackendMediatorUseCase
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.merchant.MerchantIdRequestParams
import com.yandex.pay.base.core.models.merchant.MerchantIdRequestResponse

/**
 * The two middle type arguments are star-projected, so any matching backend use case fits.
 */
class GetMerchantIdByUrlUseCase(backendUseCase: BackendUseCase<MerchantIdRequestParams, *, *, MerchantIdRequestResponse>): BackendMediatorUseCase<MerchantIdRequestParams, MerchantIdRequestResponse>(backendUseCase)

/*
 * Exposes split plan loading as a BackendMediatorUseCase from SplitPlansRequest to SplitPlans,
 * built over any BackendUseCase with matching first and last type arguments.
 */
package com.yandex.pay.base.core.usecases.network.split

import com.yandex.pay.base.architecture.usecases.BackendMediatorUseCase
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.split.SplitPlans
import com.yandex.pay.base.core.models.split.SplitPlansRequest

internal class GetSplitPlansUseCase(
    backendUseCase: BackendUseCase<SplitPlansRequest, *, *, SplitPlans>,
) : BackendMediatorUseCase<SplitPlansRequest, SplitPlans>(backendUseCase)

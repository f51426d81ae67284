/*
 * Maps any thrown error to an unavailable purchase availability result that carries that
 * throwable.
 */
package unnamed

import ru.rustore.sdk.pay.model.PurchaseAvailabilityResult

public object ErrorToUnavailableMapper : (Throwable) -> PurchaseAvailabilityResult {

    override fun invoke(throwable: Throwable): PurchaseAvailabilityResult = PurchaseAvailabilityResult.Unavailable(
        throwable
    )
}

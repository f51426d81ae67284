package io.bidmachine

import io.bidmachine.utils.AdError

/**
 * Forwards an error to an AdProcessCallback: a [kind] of 0 reports a load failure,
 * any other value a show failure.
 */
class ProcessFailAction(
    val error: AdError,
    val kind: Int,
) : Function1<AdProcessCallback, Unit> {
    override fun invoke(cb: AdProcessCallback) {
        // Any kind other than 0, including negative values, is reported as a show failure.
        if (kind == 0) {
            cb.processLoadFail(error)
        } else {
            cb.processShowFail(error)
        }
    }
}

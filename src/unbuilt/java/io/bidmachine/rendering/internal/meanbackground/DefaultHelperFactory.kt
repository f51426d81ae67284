/*
 * Makes a fresh BidLogger per call; ComponentFactory casts it to LogSink.
 */
package io.bidmachine.rendering.internal.meanbackground

import io.bidmachine.rendering.utils.BidLogger

internal object DefaultHelperFactory : () -> BidLogger {

    override fun invoke() = BidLogger()
}

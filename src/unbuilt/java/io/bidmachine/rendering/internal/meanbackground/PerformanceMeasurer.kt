/*
 * Times a suspending block by wall clock and logs a message with its duration; if the block
 * throws, nothing is logged.
 */
package io.bidmachine.rendering.internal.meanbackground

import io.bidmachine.util.log.LogSink

internal class PerformanceMeasurer(private val logger: LogSink) {

    suspend fun <T> measure(name: String, block: suspend () -> T): T {
        val start = System.currentTimeMillis()
        val result = block()
        logger.log("MeanPerformanceMeasurer", TimedTaskLambda(name, start, 0))
        return result
    }
}

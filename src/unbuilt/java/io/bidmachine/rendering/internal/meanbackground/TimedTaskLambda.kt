/*
 * Deferred timing action picked by op. Op 0 treats t as a name and returns a message timed by wall
 * clock, so startTime must come from currentTimeMillis. Any other op treats t as RequestMetrics
 * and fills its duration from elapsedRealtime, only if no duration is set yet.
 */
package io.bidmachine.rendering.internal.meanbackground

import android.os.SystemClock
import io.bidmachine.util.network.RequestMetrics
import unnamed.TimeScale
import unnamed.TimeSpan
import unnamed.TimeSpans

internal class TimedTaskLambda(
    private val t: Any,
    private val startTime: Long,
    private val op: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when(op) {
            0 -> {
                // The duration is taken when this runs, not when the task ends: with the name
                // "load", started at 1000 and invoked at 1250, this returns "load took 250 ms".
                val duration = System.currentTimeMillis() - (startTime as Long)
                return "${t as String} took $duration ms"
            }
            else -> {
                val invokedAt = t as RequestMetrics
                if (invokedAt.duration == null) {
                    val duration = TimeSpans.toTimeSpan(
                        SystemClock.elapsedRealtime() - (startTime as Long),
                        TimeScale.MILLISECONDS,
                    )
                    invokedAt.duration = TimeSpan(duration)
                }
                return Unit
            }
        }
    }
}

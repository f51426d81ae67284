/*
 * Builds a log message only when invoked, choosing by kind: the UUIDs of stored metrics records
 * (items must be MetricsEventRecord), a count of installed document-start scripts, or every item
 * on its own line.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class LogMessageLambda(
    @JvmField val items: List<Any?>,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> "Getting first 10 from storage: ${
                items.map { MetricsEventUuid((it as MetricsEventRecord).uuid) }
            }"

            1 -> "installed ${items.size} document-start scripts"
            else -> buildString {
                append("Start picking best file from:\n")
                append(items.joinToString(separator = "\n"))
            }
        }
    }
}

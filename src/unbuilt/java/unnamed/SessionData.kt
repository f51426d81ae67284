/*
 * Serializable session record; background time and process data default to null when absent.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class SessionData(
    val sessionDetails: SessionDetails,
    val backgroundTime: ElapsedTime? = null,
    val processDataMap: Map<String, ProcessData>? = null
)

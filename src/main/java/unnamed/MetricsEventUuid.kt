/*
 * Data class holding a metrics event id string, compared by value.
 */
package unnamed

data class MetricsEventUuid(
    val value: String,
)

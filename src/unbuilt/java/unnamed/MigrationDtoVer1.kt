/*
 * Holds one event as a value object of UUID, name and data map, where equality and the hash both
 * use all three fields and the text form prints the UUID as MetricsEventUuid(value=…).
 */
package unnamed

class MigrationDtoVer1(

    /**
     * UUID of the event
     */
    val uuid: String,

    /**
     * Name of the event.
     */
    val eventName: String,

    /**
     * Data of the event.
     */
    val eventData: Map<String, Any>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MigrationDtoVer1) return false
        if (uuid != other.uuid) return false
        if (eventName != other.eventName) return false
        if (eventData != other.eventData) return false
        return true
    }

    override fun hashCode(): Int {
        // Premultiplies the uuid hash by 31, mixes in eventName, then adds eventData's hash.
        val result = CommonUtils.combineHash(uuid.hashCode() * 31, 31, eventName)
        return eventData.hashCode() + result
    }

    override fun toString(): String {
        return StringBuilderHelper.appendWithSuffix(
            StringBuilder("MigrationDtoVer1(uuid=").append("MetricsEventUuid(value=$uuid)")
                .append(", eventName=").append(eventName).append(", eventData="),
            eventData,
            ')'
        )
    }
}

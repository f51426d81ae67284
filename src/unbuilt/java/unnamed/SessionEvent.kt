/*
 * Pairs session data with application info. eventType is fixed to SESSION_START; because it is
 * declared in the body, the generated equals ignores it, while the overridden hashCode and
 * toString include it.
 */
package unnamed

data class SessionEvent(
    val sessionData: SessionData2,
    val applicationInfo: ApplicationInfo
) {
    val eventType = SessionEventType.SESSION_START

    override fun hashCode(): Int {
        // Computes ((eventType·31 + sessionData)·31 + applicationInfo).
        val result = eventType.hashCode() * 31
        return (sessionData.hashCode() + result) * 31 + applicationInfo.hashCode()
    }

    override fun toString(): String =
        "SessionEvent(eventType=$eventType, sessionData=$sessionData, applicationInfo=$applicationInfo)"
}

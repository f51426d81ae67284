/*
 * A SessionResult case holding one session; equality and hashCode both depend only on that
 * session.
 */
package unnamed

class SessionSuccess(val session: PaymentSettingsSource) : SessionResult() {
    override fun equals(other: Any?) = (other is SessionSuccess && session == other.session)
    override fun hashCode() = session.hashCode()
    override fun toString() = "Success(session=$session)"
}

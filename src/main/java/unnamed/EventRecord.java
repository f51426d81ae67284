/*
 * Immutable value that pairs an event type with a timestamp; equality and hashing use both fields.
 */
package unnamed;

public final class EventRecord {
    public final int eventType;
    public final long eventTimestamp;

    public EventRecord(int eventType, long eventTimestamp) {
        this.eventType = eventType;
        this.eventTimestamp = eventTimestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EventRecord) {
            EventRecord eventRecord = (EventRecord) obj;
            return this.eventType == eventRecord.eventType && this.eventTimestamp == eventRecord.eventTimestamp;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long timestamp = this.eventTimestamp;
        // The long timestamp is folded to an int by XOR of its high and low 32 bits, then XORed
        // with the type mixed through 1000003; e.g. timestamp 0x100000002 folds to 1 XOR 2 = 3.
        return ((this.eventType ^ 1000003) * 1000003) ^ ((int) ((timestamp >>> 32) ^ timestamp));
    }

    @Override
    public final String toString() {
        return new StringBuilder("EventRecord{eventType=").append(this.eventType).append(", eventTimestamp=").append(this.eventTimestamp).append("}").toString();
    }
}

/*
 * EntryCase variant that wraps one EntryData in its final source field.
 */
package unnamed;

public final class EntryHolder extends EntryCase {
    public final EntryData source;

    public EntryHolder(EntryData source) {
        this.source = source;
    }
}

/*
 * Immutable pair that stores a value of any type together with an int count.
 */
package unnamed;

public final class CountedValue<TValue> {
    public final TValue value;
    public final int count;

    public CountedValue(TValue value, int count) {
        this.value = value;
        this.count = count;
    }
}

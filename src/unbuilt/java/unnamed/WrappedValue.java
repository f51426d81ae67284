/*
 * A holder subclass that keeps one StoredValue, fixed at construction.
 */
package unnamed;

public final class WrappedValue extends AbstractHolder {

    public final StoredValue value;

    public WrappedValue(StoredValue value) {
        this.value = value;
    }
}

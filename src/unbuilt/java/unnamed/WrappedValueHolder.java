/*
 * ValueHolder subclass that carries one WrappedValue, fixed at construction.
 */
package unnamed;

public final class WrappedValueHolder extends ValueHolder {
    public final WrappedValue wrappedValue;

    public WrappedValueHolder(WrappedValue wrappedValue) {
        this.wrappedValue = wrappedValue;
    }
}

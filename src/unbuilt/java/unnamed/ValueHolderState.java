/*
 * Holder state variant that carries a single ValueHolder.
 */
package unnamed;

public final class ValueHolderState extends HolderState {
    public final ValueHolder value;

    public ValueHolderState(ValueHolder valueHolder) {
        this.value = valueHolder;
    }
}

/*
 * BuiltInTemplate subclass holding one ValueState, fixed at construction.
 */
package unnamed;

public final class WrappedValueState extends BuiltInTemplate {
    public final ValueState state;

    public WrappedValueState(ValueState state) {
        this.state = state;
    }
}

/*
 * StateHolderBase subclass that only holds a fixed StateData reference.
 */
package unnamed;

public final class StateHolder3 extends StateHolderBase {
    public final StateData state;

    public StateHolder3(final StateData state) {
        this.state = state;
    }
}

/*
 * A mutable holder for one LoadedState reference, which is null until it is assigned.
 */
package unnamed;

public final class StateHolder5 {

    public LoadedState state;
}

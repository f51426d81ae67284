package unnamed;

public final class DelegatingState extends AbstractHolder {

    /**
     * StateHolder given at construction; the reference never changes afterwards.
     */
    public final StateHolder delegate;

    public DelegatingState(StateHolder stateHolder) {
        this.delegate = stateHolder;
    }
}

/*
 * Pairs a SessionStorage with a SessionDispatcher; getClass makes the constructor throw
 * NullPointerException when either is null.
 */
package unnamed;

public final class SessionPair {
    public final SessionDispatcher dispatcher;
    public final SessionStorage storage;

    public SessionPair(SessionStorage storage, SessionDispatcher dispatcher) {
        storage.getClass();
        dispatcher.getClass();
        this.storage = storage;
        this.dispatcher = dispatcher;
    }
}

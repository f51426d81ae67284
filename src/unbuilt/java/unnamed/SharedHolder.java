package unnamed;

public final class SharedHolder implements PurchaseEvent {
    /**
     * Shared instance with no state. The implicit constructor still allows other instances.
     */
    public static final SharedHolder INSTANCE = new SharedHolder();
}

/*
 * An EntityWrapper variant that carries a single ContextData value, set once at construction.
 */
package unnamed;

public final class ContextValueWrapper extends EntityWrapper {

    public final ContextData context;

    public ContextValueWrapper(ContextData contextData) {
        this.context = contextData;
    }
}

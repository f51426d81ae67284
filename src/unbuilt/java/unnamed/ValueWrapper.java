/*
 * Holds a single delegate, fixed at construction, in an AbstractHolder subclass.
 */
package unnamed;

public final class ValueWrapper extends AbstractHolder {

    public final Delegate delegate;

    public ValueWrapper(Delegate delegate) {
        this.delegate = delegate;
    }
}

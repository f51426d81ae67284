/*
 * DivTemplateBase subclass that only carries one DelegateValue, fixed at construction.
 */
package unnamed;

public final class DelegatingHolder extends DivTemplateBase {

    public final DelegateValue delegate;

    public DelegatingHolder(DelegateValue delegate) {
        super();
        this.delegate = delegate;
    }
}

/*
 * Wraps one ProviderDelegate as a ProviderBase through a final field.
 */
package unnamed;

public final class ProviderHolder2 extends ProviderBase {
    public final ProviderDelegate delegate;

    public ProviderHolder2(ProviderDelegate delegate) {
        this.delegate = delegate;
    }
}

/*
 * Stateless ProviderMarker shared through a single static instance.
 */
package unnamed;

public final class DefaultProviderHolder implements ProviderMarker {

    public static final DefaultProviderHolder instance = new DefaultProviderHolder();
}

/*
 * Shared stateless ProviderType implementation that declares no members of its own.
 */
package unnamed;

public final class NoOpProvider implements ProviderType {
   public static final NoOpProvider instance = new NoOpProvider();
}

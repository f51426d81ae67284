/*
 * Stateless ValueProvider exposed through one shared INSTANCE, with no members of its own.
 */
package unnamed;

public final class DefaultProvider implements ValueProvider {
    public static final DefaultProvider INSTANCE = new DefaultProvider();
}

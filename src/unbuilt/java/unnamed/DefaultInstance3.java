/*
 * Shared singleton of an InstanceProvider with no members of its own.
 */
package unnamed;

public final class DefaultInstance3 implements InstanceProvider {
    public static final DefaultInstance3 INSTANCE = new DefaultInstance3();
}

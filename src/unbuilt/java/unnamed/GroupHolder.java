/*
 * GroupBase subclass that keeps the ResolverInput it was built with in state.
 */
package unnamed;

public final class GroupHolder extends GroupBase {
    public GroupHolder(ResolverInput input) {
        super();
        state = input;
    }

    public final ResolverInput state;
}

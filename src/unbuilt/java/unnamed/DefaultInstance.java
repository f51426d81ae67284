/*
 * One shared, field-less ViewState instance, created when the class loads.
 */
package unnamed;

public final class DefaultInstance implements ViewState {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}

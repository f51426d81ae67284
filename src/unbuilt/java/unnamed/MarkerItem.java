/*
 * A view element of kind "marker" that carries an enabled flag, four icon Lengths and an optional
 * Float scale.
 */
package unnamed;

public final class MarkerItem extends ViewBase implements TypedElement {
    public boolean enabled;
    public Length leftIcon;
    public Length rightIcon;
    public Float scale;
    public Length topIcon;
    public Length bottomIcon;

    @Override
    public final String getKind() {
        return "marker";
    }
}

/*
 * Radial gradient node holding centre, radius and start and end lengths; its node name is
 * "radialGradient".
 */
package unnamed;

public final class RadialGradientElement extends GradientElement {
    public Length centerX;
    public Length centerY;
    public Length radius;
    public Length startPoint;
    public Length endPoint;

    @Override
    public final String getNodeName() {
        return "radialGradient";
    }
}

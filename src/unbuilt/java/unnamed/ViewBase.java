/*
 * Base for SVG elements that carry a mutable box, null until it is assigned.
 */
package unnamed;

public abstract class ViewBase extends SvgElementBase {
    public Box box;
}

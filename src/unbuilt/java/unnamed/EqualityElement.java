/*
 * Element whose equality first requires the other object to be an EqualityElement and then defers
 * to BaseElement.
 */
package unnamed;

public final class EqualityElement extends BaseElement {
    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof EqualityElement) && super.equals(obj);
    }
}

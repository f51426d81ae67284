/*
 * A NamedItem built from just a name, which is passed unchanged to the superclass.
 */
package unnamed;

public final class NamedError extends NamedItem {
    public NamedError(String name) {
        super(name);
    }
}

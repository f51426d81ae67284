/*
 * Mutable holder with one public Container field, which is null until a caller assigns it.
 */
package unnamed;

public final class ContainerHolder {
    public Container container;
}

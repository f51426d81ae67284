/*
 * Abstract base whose only role is declaring Cloneable for its subclasses.
 */
package unnamed;

public abstract class CloneableBase implements Cloneable {
}

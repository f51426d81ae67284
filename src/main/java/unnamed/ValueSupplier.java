/*
 * Single-method interface that returns a value as an untyped Object whenever asked.
 */
package unnamed;

public interface ValueSupplier {

    public Object getValue();
}

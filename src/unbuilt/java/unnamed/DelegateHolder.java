/*
 * Holds one FieldSource reference, set once at construction.
 */
package unnamed;

public final class DelegateHolder {
    public final FieldSource delegate;

    public DelegateHolder(FieldSource fieldSource) {
        this.delegate = fieldSource;
    }
}

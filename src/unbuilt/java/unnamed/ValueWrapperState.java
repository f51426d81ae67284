/*
 * Wrapper state variant that carries a single ProgressTemplate.
 */
package unnamed;

public final class ValueWrapperState extends WrapperState {
    public final ProgressTemplate value;

    public ValueWrapperState(ProgressTemplate wrapper) {
        this.value = wrapper;
    }
}

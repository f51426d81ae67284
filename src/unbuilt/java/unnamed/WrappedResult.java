/*
 * A ResultBase subtype that carries one ResultData instance as its source.
 */
package unnamed;

public final class WrappedResult extends ResultBase {
    public final ResultData source;

    public WrappedResult(ResultData resultData) {
        this.source = resultData;
    }
}

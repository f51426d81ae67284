/*
 * Abstract supplier whose subclasses provide an ExecutionBuilder from getValue.
 */
package unnamed;

public abstract class ResultSupplier {
    public abstract ExecutionBuilder getValue();
}

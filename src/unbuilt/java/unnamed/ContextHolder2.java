/*
 * ContextHolderVariant case that wraps a single DelegateTarget.
 */
package unnamed;

public final class ContextHolder2 extends ContextHolderVariant {
   public final DelegateTarget delegate;

   public ContextHolder2(DelegateTarget delegate) {
      this.delegate = delegate;
   }
}

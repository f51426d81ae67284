/*
 * StateHolderVariant case that wraps a single StateSource.
 */
package unnamed;

public final class StateHolder2 extends StateHolderVariant {
   public final StateSource source;

   public StateHolder2(StateSource source) {
      this.source = source;
   }
}

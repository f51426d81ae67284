/*
 * Holds a view model part and a dispatcher part together; the getClass() calls throw
 * NullPointerException if either argument is null, before any field is set.
 */
package unnamed;

public final class ComponentPair {
   public final ViewModelPart viewModel;
   public final DispatcherPart dispatcher;

   public ComponentPair(ViewModelPart viewModel, DispatcherPart dispatcher) {
      viewModel.getClass();
      dispatcher.getClass();
      
      this.viewModel = viewModel;
      this.dispatcher = dispatcher;
   }
   
}

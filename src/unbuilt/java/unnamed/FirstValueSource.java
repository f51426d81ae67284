/*
 * Suspends until the size state flow held by the view model yields its first value through a
 * StateFlowAdapter. The result comes back through the given continuation.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FirstValueSource implements FirstValueProvider {
   public final StateFlowHolder viewModel;

   public FirstValueSource(StateFlowHolder viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object getFirstValue(SuspendContinuation continuation) {
      MutableStateFlow flow = this.viewModel.sizeFlow;
      return FlowKt.first(new StateFlowAdapter(flow, 0), continuation);
   }
}

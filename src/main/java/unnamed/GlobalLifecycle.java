/*
 * A Lifecycle that always reports RESUMED and never moves on: one shared instance, plus an owner
 * lambda returning it, serves code that needs a lifecycle which is never paused or destroyed.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class GlobalLifecycle extends Lifecycle {
   public static final GlobalLifecycle instance = new GlobalLifecycle();
   public static final LifecycleOwner owner = () -> instance;

   @Override
   public final void addObserver(LifecycleObserver observer) {
      // Observers get onStart then onResume at once and are not kept, so no later callbacks ever
      // reach them; anything that is not a DefaultLifecycleObserver is rejected.
      if(observer instanceof DefaultLifecycleObserver) {
         DefaultLifecycleObserver lifecycleObserver = (DefaultLifecycleObserver)observer;
         LifecycleOwner lifecycleOwner = owner;
         lifecycleObserver.onStart(lifecycleOwner);
         lifecycleObserver.onResume(lifecycleOwner);
      } else {
         StringBuilder message = new StringBuilder();
         message.append(observer);
         message.append(" must implement androidx.lifecycle.DefaultLifecycleObserver.");
         throw new IllegalArgumentException(message.toString());
      }
   }

   @Override
   public final Lifecycle.State getCurrentState() {
      return Lifecycle.State.RESUMED;
   }

   /**
    * addObserver stores nothing, so removal has nothing to do.
    */
   @Override
   public final void removeObserver(LifecycleObserver observer) {
   }

   @Override
   public final String toString() {
      return "coil.request.GlobalLifecycle";
   }
}

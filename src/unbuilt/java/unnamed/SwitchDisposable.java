/*
 * DisposableHandle whose dispose action depends on kind. Kind 0 passes a HandlerContext and a
 * Runnable to HandlerContext.e. Every other kind removes a Function1 callback from the
 * MulticastFileObserver stored under a string key in MulticastFileObserver.c, and once that
 * observer's a collection is empty it unregisters the observer and stops it watching.
 */
package unnamed;

import androidx.datastore.core.MulticastFileObserver;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class SwitchDisposable implements DisposableHandle {
   public final int kind;
   public final Object key;
   public final Object callback;

   @Override
   public final void dispose() {
      switch (this.kind) {
         case 0:
            HandlerContext.e((HandlerContext) this.key, (Runnable) this.callback);
            return;
         case 1:
         default:
            String key = (String) this.key;
            Function1 onDispose = (Function1) this.callback;
            // Lookup, removal and stopping happen under one lock on MulticastFileObserver.b, so
            // other code holding that lock never sees an empty observer still registered.
            synchronized (MulticastFileObserver.b) {
               LinkedHashMap observers = MulticastFileObserver.c;
               MulticastFileObserver watcher = (MulticastFileObserver) observers.get(key);
               // An absent key makes this a no-op, so disposing a second time changes nothing.
               if (watcher != null) {
                  watcher.a.remove(onDispose);
                  // Stop watching once the last listener is gone
                  if (watcher.a.isEmpty()) {
                     // The entry is removed from the map before stopWatching, and both happen only
                     // when no callbacks remain.
                     observers.remove(key);
                     watcher.stopWatching();
                  }
               }

               Unit unit = Unit.INSTANCE;
            }
      }
   }

   public SwitchDisposable(int kind, Object key, Object callback) {
      this.kind = kind;
      this.key = key;
      this.callback = callback;
   }
}

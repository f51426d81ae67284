/*
 * Supplies a per-process map entry keyed by a lazily computed process key, holding the pid and a
 * lazily read string from the provider. addProcessInfo merges that entry into a copy of a given
 * map, or builds a one-entry map when none can be made.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import kotlin.TuplesKt;

public final class ProcessMetadata {
  public final Context context;
  public final SynchronizedLazy nameLazy;
  public final int pid;
  public final SynchronizedLazy versionLazy;
  public final SynchronizedLazy keyLazy;
  public boolean enabled;

  public ProcessMetadata(Context context, ResourceProvider provider) {
    context.getClass();
    provider.getClass();
    this.context = context;
    // The lazies only capture this and provider; their values are computed on the first getValue,
    // not during construction.
    keyLazy = LazyFactory.lazy(new ProcessInfoInitializer(this, 0));
    pid = android.os.Process.myPid();
    versionLazy = LazyFactory.lazy(new ConfigInitializer(provider, 3));
    nameLazy = LazyFactory.lazy(new ProcessInfoInitializer(this, 1));
  }

  public final String getProcessKey() {
    return (String) keyLazy.getValue();
  }

  public final Map addProcessInfo(Map map) {
    SynchronizedLazy lazy = versionLazy;
    // The input is copied, not modified, and an existing entry under the same key is replaced;
    // null at any conversion step falls through to the one-entry map.
    if (map != null) {
      Map mutable = MapConversions.toMutableMap(map);
      if (mutable != null) {
        // Calls myPid afresh rather than reading the pid field.
        mutable.put(getProcessKey(), new ProcessInfo(android.os.Process.myPid(), (String) lazy.getValue()));
        Map result = MapConversions.toMap(mutable);
        if (result != null) {
          return result;
        }
      }
    }
    return MapFactory.mapOf(TuplesKt.to(getProcessKey(), new ProcessInfo(android.os.Process.myPid(), (String) lazy.getValue())));
  }
}

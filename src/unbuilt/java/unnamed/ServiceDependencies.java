/*
 * Bundles an Android Context and a ConnectivityProvider into one object that can be passed as a
 * single argument.
 */
package unnamed;

import android.content.Context;

public final class ServiceDependencies {

  public final Context context;

  public final ConnectivityProvider settings;

  public ServiceDependencies(Context context, ConnectivityProvider settings) {
    this.context = context;
    this.settings = settings;
  }
}

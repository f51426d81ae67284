/*
 * Holds an Android Context that must be non-null; a null argument throws NullPointerException
 * during construction.
 */
package unnamed;

import android.content.Context;

public final class AppContextHolder {
    public AppContextHolder(Context context) {
        if (context == null) {
            throw new NullPointerException();
        } else {
            this.context = context;
        }
    }

    public final Context context;
}

/*
 * Looks up a key in mutable DataStore preferences and returns the given default when no value is
 * stored.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import java.io.Serializable;

public abstract class DataStorePreferences {
   public static final Object getPreferenceOrDefault(MutablePreferences preferences, Preferences.Key key, Serializable defaultValue) {
      // These getClass calls make null arguments fail right away with NullPointerException.
      preferences.getClass();
      key.getClass();
      Object value = preferences.b(key);
      return value == null?defaultValue:value;
   }
}

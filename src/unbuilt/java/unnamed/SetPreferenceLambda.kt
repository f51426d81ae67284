/*
 * Sets or clears one Long preference inside a DataStore edit transaction. A null value removes the
 * key instead of storing it.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

class SetPreferenceLambda(
    val owner: PreferencesStore,
    val key: Preferences.Key<Long>,
    val value: Long?
) {
    suspend operator fun invoke(): Any? {
        // edit suspends until the updated preferences have been written.
        return owner.dataStore.edit { preferences ->
            if (value == null) {
                preferences.remove(key)
            } else {
                preferences[key] = value
            }
            kotlin.Unit
        }
    }
}

/*
 * Suspends until the preferences store emits once and returns that snapshot as a map from key to
 * value.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

class PreferencesLoader(val dataStore: PreferencesStore) :
    suspend (CoroutineScope) -> Map<Preferences.Key<*>, Any> {
    override suspend fun invoke(scope: CoroutineScope): Map<Preferences.Key<*>, Any> {
        // If the flow completes without emitting, the result is an empty map, so callers never
        // receive null.
        return dataStore.dataStore.data.firstOrNull()?.asMap()
            ?: emptyMap()
    }
}

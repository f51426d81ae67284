package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.firstOrNull

// Falls back to -1 when no preferences are stored or the key is absent.
suspend fun lookupPreference(
    repository: PreferencesStore,
    key: Preferences.Key<*>
): Any {
    // Only the first snapshot is read; a stored -1 looks the same as an absent key.
    return repository.dataStore.data.firstOrNull()?.get(key) ?: -1L
}

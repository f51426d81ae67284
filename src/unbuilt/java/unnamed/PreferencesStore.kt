/*
 * Owns a Preferences DataStore kept under the given name and offers a blocking edit. A corrupt
 * file is replaced with empty preferences, and no migrations run. The store works in its own IO
 * scope, whose SupervisorJob keeps one failed child from cancelling the others.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking

class PreferencesStore(val context: Context, val name: String) {

    private val Context.dataStore by preferencesDataStore(
        name,
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        produceMigrations = { emptyList() },
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    )

    /**
     * Read at construction, so the DataStore is created as soon as the object is.
     */
    val dataStore: DataStore<Preferences> = context.dataStore

    fun edit(block: (MutablePreferences) -> Unit) {
        // runBlocking holds the caller's thread until DataStore.edit has finished writing the
        // change.
        runBlocking {
            dataStore.edit { block(it) }
        }
    }

    val threadLocal = ThreadLocal<Any>()
}

/*
 * Hands out one persistent random identifier, reading it from the key-value store and creating and
 * saving a UUID only when none is stored yet.
 */
package com.moloco.sdk.internal.services.usertracker

import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class MrefIdRepository(
    val idGenerator: UuidSource,
    val storage: IdStorageConfig
) {
    val lock = Mutex()

    suspend fun getOrCreateMrefId(): String {
        // The lock spans both read and write, so two concurrent first calls cannot store different
        // UUIDs.
        lock.withLock {
            val currentId: String? = withContext(Dispatchers.IO) { storage.keyValueStore.getString("com.moloco.sdk.mref") }
            if (currentId == null) {
                val newId: String = UUID.randomUUID().toString()
                withContext(Dispatchers.IO) { storage.keyValueStore.putString("com.moloco.sdk.mref", newId) }
                return newId
            } else {
                return currentId
            }
        }
    }
}

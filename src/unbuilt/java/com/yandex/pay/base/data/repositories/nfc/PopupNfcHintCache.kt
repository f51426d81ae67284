/*
 * Persists a single boolean flag for the NFC hint popup in SharedPreferences under one fixed key.
 */
package com.yandex.pay.base.data.repositories.nfc

import android.content.SharedPreferences
import com.yandex.pay.base.core.cache.Cache
import javax.inject.Inject

internal class PopupNfcHintCache @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : Cache<Boolean> {

    override fun save(value: Boolean) {
        sharedPreferences.edit().putBoolean(TAG, value).apply()
    }

    override fun get(): Boolean = sharedPreferences.getBoolean(TAG, false)

    /**
     * Writes false instead of removing the key, which reads back the same as an unset flag because
     * get defaults to false.
     */
    override fun drop() {
        sharedPreferences.edit().putBoolean(TAG, false).apply()
    }

    private companion object {
        const val TAG = "PopupNfcHintState"
    }
}

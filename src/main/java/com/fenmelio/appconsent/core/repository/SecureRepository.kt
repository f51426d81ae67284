/*
 * Stores one string in SharedPreferences under a fixed key, XORing each character with a repeating
 * salt and Base64-encoding it on save, then reversing both steps on read. saveData and
 * getSecuredData share only that key, so reading before any save yields null.
 */
package com.fenmelio.appconsent.core.repository

import android.content.SharedPreferences
import android.util.Base64
import androidx.core.content.edit
import io.fenmelio.appconsent.logger.ACLogger

internal class SecureRepository(private val sharedPreferences: SharedPreferences) {

    companion object {
        private const val TAG = "SecureRepository"
        private const val SALT = "ACME_CLEAR_SDK"
    }

    private val obfuscatedDataKey = "appconsent_anonymous_data"

    // Base64-decodes the stored value and reverses the XOR with the salt; null if decoding fails
    private fun deobfuscate(data: String): String? {
        return runCatching {
            val decodedData = Base64.decode(data, Base64.NO_WRAP).decodeToString()
            decodedData.mapIndexed { index, obfuscatedValue ->
                obfuscatedValue.code.xor(SALT[index % SALT.length].code).toChar()
            }.joinToString("")
        }.getOrNull()
    }

    // XORs each character with the salt, then Base64-encodes the result
    private fun obfuscate(data: String): String {
        val result = data.mapIndexed { index, value ->
            value.code.xor(SALT[index % SALT.length].code).toChar()
        }.joinToString("")
        return Base64.encodeToString(result.toByteArray(), Base64.NO_WRAP)
    }

    fun getSecuredData(): String? {
        ACLogger.d(TAG, ">> getSecuredData")
        return runCatching {
            val data = sharedPreferences.getString(obfuscatedDataKey, "") ?: ""
            ACLogger.d(TAG, "data obfuscated $data")
            if (data.isNotEmpty()) {
                deobfuscate(data).apply {
                    ACLogger.d(TAG, "data deobfuscated $this")
                }
            } else throw Throwable("The data obtained is not usable")
        }.getOrNull().apply {
            ACLogger.d(TAG, "<< getSecuredData")
        }
    }

    fun saveData(data: String) {
        ACLogger.d(TAG, ">> saveData")
        val obfuscatedData = obfuscate(data)
        ACLogger.d(TAG, "data obfuscated $obfuscatedData")
        // edit without commit calls apply, so the write is asynchronous.
        sharedPreferences.edit {
            putString(obfuscatedDataKey, obfuscatedData)
        }
        ACLogger.d(TAG, "<< saveData")
    }

}

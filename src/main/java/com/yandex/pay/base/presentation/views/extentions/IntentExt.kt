/*
 * Builds explicit intents for a class and starts activities, returning false rather than throwing
 * when nothing resolves or the launch fails.
 */
package com.yandex.pay.base.presentation.views.extentions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log

internal inline fun <reified T : Any> Context.intentFor(): Intent = createIntent(this, T::class.java)

fun Context.startActivitySafe(intent: Intent): Boolean {
    // When no activity resolves the intent, no launch is attempted.
    if (packageManager.resolveActivity(intent, 0) == null) {
        return false
    }
    // Non-Activity contexts need FLAG_ACTIVITY_NEW_TASK, and the flag is added to the caller's
    // intent object itself.
    if (this !is Activity) {
        intent.newTask()
    }
    try {
        startActivity(intent)
        return true
    } catch (ex: ActivityNotFoundException) {
        Log.e(TAG, "Failed to start activity", ex)
    } catch (ex: SecurityException) {
        Log.e(TAG, "Failed to start activity", ex)
    }
    return false
}

fun <T : Any> createIntent(ctx: Context, clazz: Class<out T>): Intent = Intent(ctx, clazz)

private fun Intent.newTask(): Intent = apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }

private const val TAG = "contextUtils"

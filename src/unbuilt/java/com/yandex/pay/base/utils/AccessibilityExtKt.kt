/*
 * View extensions for accessibility: they replace a view's accessibility delegate to set the role
 * class name or custom node info. Others lock a view while keeping it not clickable, space out a
 * string, or move accessibility focus to a view.
 */
package com.yandex.pay.base.utils

import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.yandex.pay.core.design.extensions.setLocked

internal fun View.setAccessibilityNodeClass(clazz: Class<out View>) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // Screen readers announce the view by this class name, for example as a button when
            // clazz is Button.
            info.className = clazz.name
        }
    })
}

internal fun View.setLockedButAlwaysDisableIsClickable(isLocked: Boolean) {
    setLocked(isLocked)
    // This runs after setLocked, so it overrides whatever clickability setLocked leaves.
    isClickable = false
}

internal fun View.setAccessibilityNodeClassInfo(infoFun: (info: AccessibilityNodeInfoCompat) -> Unit) {
    // Setting a delegate replaces the one before it, so this function and
    // setAccessibilityNodeClass cancel each other on the same view.
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            infoFun(info)
        }
    })
}

/**
 * Puts a space between characters so they are read one at a time: "123" becomes "1 2 3".
 */
internal fun String.spellOut() = this.toList().joinToString(" ")

internal fun View.accessibilityFocus(): View {
    performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
    return this
}

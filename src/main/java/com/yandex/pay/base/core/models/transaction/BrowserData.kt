/*
 * Immutable holder of screen, window, timezone, color depth, language and Java-enabled values.
 */
package com.yandex.pay.base.core.models.transaction

class BrowserData(
    val screenWidth: Int,
    val screenHeight: Int,
    val windowWidth: Int,
    val windowHeight: Int,
    val timezone: Int,
    val screenColorDepth: Int,
    val language: String,
    val javaEnabled: Boolean
)

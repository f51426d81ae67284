package io.fenmelio.appconsent.logger.type

/**
 * Log levels of the SDK's logger; the tag goes before each message.
 */
enum class ACLogType(val tag: String) {
    DEBUG("[D]"),
    INFO("[I]"),
    WARNING("[W]"),
    ERROR("[E]")
}

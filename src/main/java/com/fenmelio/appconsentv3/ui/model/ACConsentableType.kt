/*
 * Kinds of consentable item. AppConsent answers every kind with the one stored acceptAll choice.
 */
package com.fenmelio.appconsentv3.ui.model

enum class ACConsentableType {
    PURPOSE,
    FEATURE,
    SPECIAL_FEATURE,
    SPECIAL_PURPOSE,
    STACK,
    EXTRA_PURPOSE,
    EXTRA_FEATURE,
    EXTRA_SPECIAL_PURPOSE,
    EXTRA_SPECIAL_FEATURE,
    UNKNOWN
}

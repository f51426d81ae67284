package com.fenmelio.appconsentv3.ui.ui.introduction

/**
 * Returns true when the given count is greater than zero.
 */
internal fun isSubscriberPresent(maxVendors: Int): Boolean {
    // Zero and negative counts both give false; 3 gives true.
    return maxVendors > 0
}

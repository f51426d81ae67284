/*
 * Converts the serializable retention reducer into DataRetentionCore, copying stdRetention and
 * both purpose maps across unchanged.
 */
@file:JvmName("DataRetentionReducerKt")

package com.fenmelio.appconsent.core.model.reducer

import com.fenmelio.appconsent.core.model.DataRetentionCore

internal fun DataRetentionReducer.toCore() =
    DataRetentionCore(
        stdRetention = stdRetention,
        purposes = purposes,
        specialPurposes = specialPurposes
    )

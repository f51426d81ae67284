package com.eltenix.analytics.internal.storage.sqlite

/** The type a select reads a column as. */
sealed class ColumnType

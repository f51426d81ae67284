package com.eltenix.analytics.internal.storage.sqlite

/*
* column to read from a select result, with its type
* */

data class SelectParameter(
    val columnName: String,
    val columnType: ColumnType
)

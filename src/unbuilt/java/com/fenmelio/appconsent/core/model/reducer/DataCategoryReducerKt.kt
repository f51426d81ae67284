/*
 * Turns a category reducer into either DataCategoryCore or DataCategoryProtoMapper, passing the
 * same id and name to each positionally, in that order.
 */
@file:JvmName("DataCategoryReducerKt")

package com.fenmelio.appconsent.core.model.reducer

import com.fenmelio.appconsent.core.model.DataCategoryCore
import com.fenmelio.appconsent.core.model.api.proto.DataCategoryProtoMapper

internal fun DataCategoryReducer.toCore() = DataCategoryCore(id, name)

internal fun DataCategoryReducer.toMapper() = DataCategoryProtoMapper(id, name)

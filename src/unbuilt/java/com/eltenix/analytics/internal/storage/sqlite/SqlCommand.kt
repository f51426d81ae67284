/*
 * Builds SQLite WHERE text with its argument list, and reads cursor rows back into named
 * EventParam values. parseWhereParameter appends one condition per call to a StringBuilder and
 * argument list that the caller owns and reuses across calls, so conditions and their bound
 * arguments stay in call order. createSelection builds a plain equality clause and leaves binding
 * the values to the caller. getRecord works the other way: it maps each requested column to a
 * typed getter that wraps the cursor value in the matching SqlValue subtype.
 */
package com.eltenix.analytics.internal.storage.sqlite

import android.database.Cursor

import com.eltenix.analytics.internal.storage.EventParam

import java.util.Objects

import unnamed.ErrorThrower

class SqlCommand {
    companion object {
        /**
         * Produces an equality test for every param, joined with " and ", without collecting any
         * arguments, so the caller binds values in list order. For example, params named id and
         * type give "id = ? and type = ?". An empty list yields null, which Android's query
         * methods treat as selecting all rows.
         */
        internal fun List<EventParam>.createSelection():String?{
            if (this.isEmpty())
                return null

            val selectionBuilder = StringBuilder()
            this.forEach {
                if (selectionBuilder.isNotEmpty())
                    selectionBuilder.append(" and ")
                selectionBuilder.append("${it.name} = ?")
            }
            return selectionBuilder.toString()
        }

        /**
         * Shared by the Int, Long and Double cases of parseWhereParameter. It appends the name
         * plus the pattern text and binds the number's toString: Int 5 binds "5" and Double 2.0
         * binds "2.0".
         */
        private fun addNumber(param: EventParam,      selectionBuilder: StringBuilder,
                              selectionArgsList:MutableList<String?>, removerPattern: RemoverPattern) {
            if (selectionBuilder.isNotEmpty())
                selectionBuilder.append(" and ")
            selectionBuilder.append("${param.name}${removerPattern.value}")
            if (param.value is SqlValue.Int)
                selectionArgsList.add((param.value as SqlValue.Int).anInt.toString())
            else if (param.value is SqlValue.Long)
                selectionArgsList.add((param.value as SqlValue.Long).aLong.toString())
            else if (param.value is SqlValue.Double)
                selectionArgsList.add((param.value as SqlValue.Double).aDouble.toString())
        }

        /**
         * Returns one row as a list in the same order as columns. Each entry is named after its
         * column and carries the SqlValue subtype chosen by that column's ColumnType. A ColumnType
         * not listed here goes to ErrorThrower.throwUnsupported.
         */
        internal fun getRecord(cursor: Cursor, columns: List<SelectParameter>): List<EventParam> {
            val event = arrayListOf<EventParam>()
            columns.forEach {
                when (it.columnType) {
                    is ColumnTypeInt ->  event.add(getInt(cursor, it.columnName))
                    is ColumnTypeLong -> event.add(getLong(cursor, it.columnName))
                    is ColumnTypeBoolean -> event.add(getBoolean(cursor, it.columnName))
                    is ColumnTypeDouble -> event.add(getDouble(cursor, it.columnName))
                    is ColumnTypeString -> event.add(getString(cursor, it.columnName))
                    is ColumnTypeIntOrNull -> event.add( getIntOrNull(cursor, it.columnName))
                    is ColumnTypeLongOrNull -> event.add( getLongOrNull(cursor, it.columnName))
                    is ColumnTypeDoubleOrNull ->  event.add( getDoubleOrNull(cursor, it.columnName))
                    is ColumnTypeStringOrNull -> event.add( getStringOrNull(cursor, it.columnName))
                    else -> {
                        ErrorThrower.throwUnsupported()
                    }
                }
            }
            return event
        }

        private fun getInt(cursor: Cursor, name: String): EventParam {
            val index = cursor.getColumnIndex(name)
            // Unlike the OrNull getters, this does not check isNull, so a SQL NULL is not reported
            // as null here.
            return EventParam(name, SqlValue.Int(cursor.getInt(index)))
        }

        private fun getIntOrNull(cursor: Cursor, name: String): EventParam {
            val index = cursor.getColumnIndex(name)
            // isNull is checked before reading, so a SQL NULL becomes null inside IntOrNull
            // instead of a number. The Long, Double and String OrNull getters follow the same
            // pattern.
            return EventParam(name, SqlValue.IntOrNull(
                    if (cursor.isNull(index)) null else cursor.getInt(index)))
        }

        private fun getLong(cursor: Cursor, name: String): EventParam {
            val index = cursor.getColumnIndex(name)
            return EventParam(name, SqlValue.Long(cursor.getLong(index)))
        }

        private fun getLongOrNull(cursor: Cursor, name: String): EventParam {
            val index = cursor.getColumnIndex(name)
            return EventParam(name, SqlValue.LongOrNull(
                    if (cursor.isNull(index)) null else cursor.getLong(index)))
        }

        private fun getBoolean(cursor: Cursor, name: String): EventParam {
            val index = cursor.getColumnIndex(name)
            // Only a stored 1 reads as true, while 0, 2 or -1 all read as false. This matches the
            // "1" and "0" that parseWhereParameter binds for Boolean conditions.
            val value = cursor.getInt(index) == 1
            return EventParam(name, SqlValue.Boolean(value))
        }

        private fun getDouble(cursor: Cursor, name: String): EventParam {
            val index = cursor.getColumnIndex(name)
            return EventParam(name, SqlValue.Double(cursor.getDouble(index)))
        }

        private fun getDoubleOrNull(cursor: Cursor, name: String): EventParam {
            val index = cursor.getColumnIndex(name)
            return EventParam(name, SqlValue.DoubleOrNull(
                    if (cursor.isNull(index)) null else cursor.getDouble(index)))
        }

        private fun getString(cursor: Cursor, name: String): EventParam {
            val index = cursor.getColumnIndex(name)
            // requireNonNull throws NullPointerException when the column holds SQL NULL, so this
            // getter suits only non-null text columns; nullable ones go through getStringOrNull.
            return EventParam(name, SqlValue.String(Objects.requireNonNull<String>(cursor.getString(index))))
        }

        private fun getStringOrNull(cursor: Cursor, name: String): EventParam {
            val index = cursor.getColumnIndex(name)
            return EventParam(name, SqlValue.StringOrNull(
                    if (cursor.isNull(index)) null else cursor.getString(index)))
        }

        // the first string condition is written as "LIKE ?", later ones use the remover pattern
        internal fun parseWhereParameter(param: EventParam, selectionBuilder: StringBuilder,
                                         selectionArgsList:MutableList<String?>, removerPattern: RemoverPattern) {
            // Each condition is joined with " and " and adds at most one argument, so arguments follow
            // call order. Example: id=5, then name="a", then tag="b" give "id" + pattern + " and
            // name LIKE ? and tag" + pattern, with args ["5", "a", "b"]. A null IntOrNull,
            // LongOrNull or DoubleOrNull value is matched with IS NULL and binds no argument.
            when (param.value) {
                is SqlValue.Int -> addNumber(param, selectionBuilder, selectionArgsList, removerPattern)
                is SqlValue.Long -> addNumber(param, selectionBuilder, selectionArgsList, removerPattern)
                is SqlValue.Double -> addNumber(param, selectionBuilder, selectionArgsList, removerPattern)
                is SqlValue.IntOrNull, is SqlValue.LongOrNull, is SqlValue.DoubleOrNull -> {
                    // The nullable numbers share one path. The value is taken out as a nullable
                    // number so that a single null test decides between IS NULL and a bound
                    // argument. For example, LongOrNull(7) gives the name plus the pattern text,
                    // with argument "7".
                    if (selectionBuilder.isNotEmpty())
                        selectionBuilder.append(" and ")
                    val value = when (val number = param.value) {
                        is SqlValue.IntOrNull -> number.anInt
                        is SqlValue.LongOrNull -> number.aLong
                        else -> (number as SqlValue.DoubleOrNull).aDouble
                    }
                    if (value == null)
                        selectionBuilder.append("${param.name} IS NULL")
                    else {
                        selectionBuilder.append("${param.name}${removerPattern.value}")
                        selectionArgsList.add(value.toString())
                    }
                }
                is SqlValue.Boolean -> {
                    if (selectionBuilder.isNotEmpty())
                        selectionBuilder.append(" and ")
                    selectionBuilder.append("${param.name}${removerPattern.value}")
                    // true binds "1" and false binds "0", so active=false adds the argument "0".
                    selectionArgsList.add(if ((param.value as SqlValue.Boolean).aBoolean) "1" else "0")
                }
                is SqlValue.StringOrNull -> {
                    if (selectionBuilder.isNotEmpty())
                        selectionBuilder.append(" and ")
                    val value = (param.value as SqlValue.StringOrNull).string
                    if (value == null)
                        selectionBuilder.append("${param.name} IS NULL")
                    else if (!selectionBuilder.contains("LIKE"))
                        selectionBuilder.append("${param.name} LIKE ?")
                    else
                        selectionBuilder.append("${param.name}${removerPattern.value}")
                    // A null value is matched with IS NULL and binds no argument.
                    if (value != null)
                        selectionArgsList.add(value)
                }
                is SqlValue.String -> {
                    if (selectionBuilder.isNotEmpty())
                        selectionBuilder.append(" and ")
                    // With SQLite's LIKE, the bound string is itself a pattern. "%" and "_" in it
                    // act as wildcards, and ASCII letters match regardless of case by default.
                    if (!selectionBuilder.contains("LIKE"))
                        selectionBuilder.append("${param.name} LIKE ?")
                    else
                        selectionBuilder.append("${param.name}${removerPattern.value}")
                    selectionArgsList.add((param.value as SqlValue.String).string)
                }
            }
        }
    }
}

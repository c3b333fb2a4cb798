package com.dormefen.android.apps.data.content

import android.database.DatabaseUtils

/**
 * Base query builder implementation class to compose sub query into main query
 */
open class BaseQueryBuilder {

    // Implement builder class with basic fluent interface to easily build queries from sub queries
    class Builder(baseQuery: String, projection: Array<String>?) {

        /**
         * The base query is wrapped as a sub query, so selection and sort apply to its result
         * columns. Projection ["a","b"] gives "SELECT a,b from (base)".
         */
        var query: String = "SELECT :projection from ($baseQuery)"
        var whereClause = " where :selection"
        var sortOrderClause = " ORDER BY :sortOrder"

        init {
            val temp: String
            // A null or empty projection selects every column with "*".
            if (projection != null && projection.isNotEmpty()) {
                val columns = projection.joinToString(",")
                temp = query.replace(":projection", columns)
            } else {
                temp=query.replace(":projection", "*")
            }

            query = temp
        }

        // Each "?" in the selection is replaced in order by the matching argument as an SQL string literal
        fun selection(where: String?, args: Array<String>?): Builder {
            // The selection is skipped only when the where text is null or blank.
            if (where == null || where.isBlank()) {
                return this
            }

            val selection = StringBuilder()
            var argIndex = 0

            for (ch in where) {
                // A "?" beyond the argument count stays literal and extra arguments are ignored.
                // "a=? and b=?" with ["x"] becomes "a='x' and b=?".
                if (ch == '?' && args != null && argIndex < args.size) {
                    selection.append(DatabaseUtils.sqlEscapeString(args[argIndex]))
                    argIndex++
                } else {
                    selection.append(ch)
                }
            }

            query += whereClause.replace(":selection", selection.toString())

            return this
        }

        fun sortOrder(orderBy: String?): Builder {
            if (orderBy == null || orderBy.isBlank()) {
                return this
            }

            // Both clauses append to the query, so call selection before sortOrder.
            query += sortOrderClause.replace(":sortOrder", orderBy)

            return this
        }

        fun build(): String {
            return query
        }
    }
}

/*
 * Models one SQLite column and renders its definition clause through toString, checking the
 * auto-increment rule whenever that flag is set.
 */
package com.atlassian.android.jira.core.common.internal.data.local.sql

class Column(val name: String, val type: String, var isNullable: Boolean = true, var constraint: Constraint? = null, var default: String? = null) {

    fun notNull() {
        isNullable = false
    }

    var isAutoIncrement: Boolean = false
        set(value) {
            // Throws IllegalStateException unless the column is INTEGER and already has the
            // PrimaryKey constraint, so set the constraint before the flag.
            if (value && (type != "INTEGER" || constraint != Constraint.PrimaryKey)) {
                error("only INTEGER PRIMARY KEY can be set as auto increment")
            } else {
                field = value
            }
        }

    override fun toString(): String =
        "$name $type".let {
            // A primary key column gets NOT NULL even if isNullable is still true.
            if (!isNullable || constraint == Constraint.PrimaryKey) {
                "$it NOT NULL"
            } else {
                it
            }
        }.run {
            when (constraint) {
                // Adds a leading space, e.g. "id INTEGER NOT NULL" becomes " id INTEGER NOT NULL
                // PRIMARY KEY", and AUTOINCREMENT adds another in front.
                Constraint.PrimaryKey -> " $this PRIMARY KEY"
                Constraint.Unique -> " $this UNIQUE"
                else -> this
            }
        }.run {
            if (isAutoIncrement) " $this AUTOINCREMENT" else this
        }.run {
            // The default is appended verbatim, so text defaults must carry their own quotes.
            default?.let { "$this DEFAULT $it" } ?: this
        }
}

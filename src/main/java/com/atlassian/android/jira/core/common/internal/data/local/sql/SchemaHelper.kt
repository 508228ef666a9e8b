/*
 * Builds a CREATE TABLE IF NOT EXISTS statement. Callers chain column and constraint calls on one
 * instance, then build joins every column clause followed by every table constraint, in the order
 * they were added.
 */
package com.atlassian.android.jira.core.common.internal.data.local.sql

class SchemaHelper(val name: String) {

    private val columns = mutableListOf<Column>()
    private val constrains = mutableListOf<MultiColumnConstraint>()

    fun column(name: String, type: String, configuration: Column.() -> Unit = {}): SchemaHelper = apply {
        // The configuration block runs on the new column before it is stored, so set constraint
        // before isAutoIncrement inside it.
        val column = Column(name, type).apply(configuration)
        columns.add(column)
    }

    fun textColumn(name: String, configuration: Column.() -> Unit = {}) = column(name, "TEXT", configuration)

    fun intColumn(name: String, configuration: Column.() -> Unit = {}) = column(name, "INTEGER", configuration)

    /**
     * Declared as SHORT with default 0 and left nullable.
     */
    fun boolColumn(name: String) = column(name, "SHORT") { default = "0" }

    fun primaryKey(vararg columns: String): SchemaHelper = apply {
        this.constrains.add(MultiColumnConstraint(Constraint.PrimaryKey, *columns))
    }

    fun unique(vararg columns: String): SchemaHelper = apply {
        this.constrains.add(MultiColumnConstraint(Constraint.Unique, *columns))
    }

    fun build(): String = buildString {
        append("CREATE TABLE IF NOT EXISTS $name").append('(')
        // Joined with ", " and trimmed, which drops only the leading spaces of the first clause;
        // e.g. textColumn("a") then primaryKey("a") on table t gives "CREATE TABLE IF NOT EXISTS
        // t(a TEXT, " plus the constraint clause and ")".
        append((columns.map { it.toString() } + constrains.map { it.toString() }).joinToString().trim())
        append(')')
    }
}

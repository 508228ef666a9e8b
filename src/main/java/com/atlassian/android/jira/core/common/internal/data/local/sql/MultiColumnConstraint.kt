/*
 * Renders a table-level constraint as the constraint's value followed by its column names,
 * comma-separated, in parentheses.
 */
package com.atlassian.android.jira.core.common.internal.data.local.sql

class MultiColumnConstraint(val constraint: Constraint, vararg val columns: String) {

    override fun toString(): String = "${constraint.value}(${columns.joinToString().trim()})"
}

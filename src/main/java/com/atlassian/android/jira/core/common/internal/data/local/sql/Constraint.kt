package com.atlassian.android.jira.core.common.internal.data.local.sql

/**
 * A column constraint, with its SQL keyword.
 */
enum class Constraint(val value: String) {
    PrimaryKey("PRIMARY KEY"),
    Unique("UNIQUE")
}

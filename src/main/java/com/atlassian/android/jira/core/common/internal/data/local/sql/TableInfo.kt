package com.atlassian.android.jira.core.common.internal.data.local.sql

/**
 * A table that a schema check looks for, by name.
 */
data class TableInfo(val name: String)

/*
 * Failed health-check result listing each table that was missing or could not be queried.
 */
package com.atlassian.android.jira.core.common.internal.data.local.sql

data class SchemaCheckFailed(val failedTables: List<TableInfo>) : HealthCheck()

/*
 * Holds the SharedPreferences key under which DbVersionLogImpl stores its logged versions.
 */
@file:JvmName("DbVersionLogKt")

package com.atlassian.android.jira.core.common.internal.data.local.sql

internal const val DB_VERSIONS_LOG_KEY = "db_versions_log_key"

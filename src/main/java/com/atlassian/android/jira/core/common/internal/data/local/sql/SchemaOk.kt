/*
 * Singleton result returned when no registered table failed its check.
 */
package com.atlassian.android.jira.core.common.internal.data.local.sql

object SchemaOk : HealthCheck()

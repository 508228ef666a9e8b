/*
 * Sealed result type of a schema check, implemented by SchemaOk and SchemaCheckFailed.
 */
package com.atlassian.android.jira.core.common.internal.data.local.sql

sealed class HealthCheck

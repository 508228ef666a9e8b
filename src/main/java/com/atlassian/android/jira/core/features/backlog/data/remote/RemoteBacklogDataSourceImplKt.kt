/*
 * Builds the REST backlog field list and query constants. JvmName fixes the generated class name
 * for Java callers.
 */
@file:JvmName("RemoteBacklogDataSourceImplKt")

package com.atlassian.android.jira.core.features.backlog.data.remote

/**
 * With id "10019", the result is the eight defaults followed by "customfield_10019". With null, it
 * is just the eight defaults.
 */
internal fun getBacklogIssueFields(rankCustomFieldId: String?): List<String> {
    return if (rankCustomFieldId == null) DEFAULT_FIELDS else DEFAULT_FIELDS + "customfield_$rankCustomFieldId"
}

private val DEFAULT_FIELDS = listOf("summary", "priority", "issuetype", "project", "epic", "status", "labels", "assignee")

/**
 * Both states travel in one comma-separated parameter value.
 */
internal const val FUTURE_ACTIVE = "future,active"

internal const val SCHEMA = "schema"

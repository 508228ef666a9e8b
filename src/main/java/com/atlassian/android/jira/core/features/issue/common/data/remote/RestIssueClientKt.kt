/*
 * Holds file-level constants under the JVM class name RestIssueClientKt: two custom field schema
 * strings and the default issue expands.
 */
@file:JvmName("RestIssueClientKt")

package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueClient.IssueExpand

private val incorrectlyRequiredFieldSchemaCustom = arrayOf(
    "com.atlassian.jira.ext.charting:firstresponsedate",
    "com.atlassian.jira.ext.charting:timeinstatus"
)

@JvmField
val DEFAULT_EXPANDS = listOf(
    IssueExpand.RENDERED_FIELDS,
    IssueExpand.NAMES,
    IssueExpand.SCHEMA,
    IssueExpand.EDITMETA,
    IssueExpand.TRANSITIONS_TABS
)

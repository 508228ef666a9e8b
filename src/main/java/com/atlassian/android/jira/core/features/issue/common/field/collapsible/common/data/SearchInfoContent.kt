package com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType

/**
 * The search a collapsible field offers in place of items it cannot list, as JQL.
 */
data class SearchInfoContent(val jql: String)

fun searchInfoKey(key: String = "issue_children_hierarchy") = "com.atlassian.android.jira.core.base:$key:search_info"

fun searchInfo(key: String, content: SearchInfoContent) = IssueField
    .Builder(searchInfoKey(key), IssueFieldType.KnownType.AppSearchInfo)
    .setEditable(false)
    .setContent(content)
    .build()

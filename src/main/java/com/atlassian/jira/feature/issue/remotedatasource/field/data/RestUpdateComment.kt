package com.atlassian.jira.feature.issue.remotedatasource.field.data

import com.atlassian.jira.feature.issue.remotedatasource.external.jiraplatform.deprecated.RestProperty
import com.google.gson.JsonElement

/**
 * The body of a comment that is added or edited: its ADF document and its entity properties.
 */
data class RestUpdateComment(
    val body: JsonElement,
    val properties: List<RestProperty>
)

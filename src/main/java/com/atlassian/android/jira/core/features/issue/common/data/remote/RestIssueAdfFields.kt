package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.mobilekit.module.editor.content.Content

/**
 * The rich-text fields of an issue as the version 3 issue resource gives them, by field key.
 */
data class RestIssueAdfFields(
    val fields: Map<String, Content> = emptyMap()
)

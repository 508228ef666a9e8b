package com.atlassian.jira.feature.issue.common.data

import com.google.gson.JsonElement

/**
 * A comment added with a transition, as rich text (a document in the ADF form).
 */
data class CommentAdfBody(val body: JsonElement)

/**
 * A comment added with a transition, as plain text.
 */
data class CommentStringBody(val body: String)

package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data

import com.atlassian.android.jira.core.common.internal.data.remote.expand.Expand

/**
 * The value is what the expand parameter takes; the enum name itself is never used.
 */
enum class CommentExpand(override val value: String) : Expand {
    RENDERED_BODY("renderedBody"),
    PROPERTIES("properties")
}

package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data

import com.atlassian.jira.feature.issue.remotedatasource.rest.expand.Expand

/**
 * The value is what getValue returns; the enum name itself is never used.
 */
enum class CommentExpand(private val value: String) : Expand {
    RENDERED_BODY("renderedBody"),
    PROPERTIES("properties");

    override fun getValue(): String {
        return value
    }
}

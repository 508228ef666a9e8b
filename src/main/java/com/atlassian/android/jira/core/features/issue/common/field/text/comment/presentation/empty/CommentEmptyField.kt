/*
 * Builds the IssueField that marks an empty comment list, keyed by KEY and typed AppCommentEmpty.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation.empty

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType

object CommentEmptyField {
    const val KEY = "com.atlassian.android.jira.core.base:comment.empty"

    /**
     * Sets no content, only the key and field type.
     */
    fun from(): IssueField =
            IssueField.Builder(
                    key = KEY,
                    fieldType = KnownType.AppCommentEmpty
            ).build()
}

/*
 * Automatic-save container for the comment field whose only change from its base is the header
 * text. The title carried by the IssueField is replaced with a string resource, resolved through
 * the parent view's resources, before delegating to the base setTitle.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.common.container.AutomaticSaveFieldContainer
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import javax.inject.Inject

class SimplifiedCommentFieldContainer @Inject constructor() : AutomaticSaveFieldContainer() {
    override fun setTitle(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?
    ) {
        // The base receives a rebuilt field whose title is the simplified-comment header. The
        // request is passed through unchanged.
        super.setTitle(
            parent,
            field.newBuilder()
                .setTitle(parent.resources.getString(R.string.field_view_simplified_comment_header))
                .build(),
            request
        )
    }
}

package com.atlassian.android.jira.core.features.issue.common.field.parent.inline.presentation

import androidx.compose.ui.platform.ComposeView
import com.atlassian.jira.feature.issue.ComposeFieldDisplay
import com.atlassian.jira.feature.issue.EditRequest
import com.atlassian.jira.feature.issue.FieldView
import com.atlassian.jira.feature.issue.IssueField

class ParentInlineFieldDisplay : ComposeFieldDisplay() {

    /**
     * Viewing renders the same composable as editing, passing any pending request so an unsaved
     * value still shows.
     */
    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?, composeView: ComposeView) {
        composeView.setContent {
            ParentInlineField(parent, field, request)
        }
    }
}

/*
 * Shows the parent field in viewing mode by setting ParentInlineField as the content of the
 * supplied ComposeView. It passes the field view, the issue field and the edit request, which may
 * be null.
 */
package com.atlassian.android.jira.core.features.issue.common.field.parent.inline.presentation

import androidx.compose.ui.platform.ComposeView
import com.atlassian.jira.feature.issue.ComposeFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import javax.inject.Inject

class ParentInlineFieldDisplay @Inject constructor() : ComposeFieldDisplay() {

    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?, composeView: ComposeView) {
        composeView.setContent {
            ParentInlineField(parent, field, request)
        }
    }
}

package com.atlassian.jira.feature.issue

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView

/**
 * A field display drawn in a compose view: the view is made when the display is set up, and each
 * bind sets its content.
 */
abstract class ComposeFieldDisplay : FieldDisplay {

    private var composeView: ComposeView? = null

    abstract fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?, composeView: ComposeView)

    override fun initViewingDisplay(parent: FieldView) {
        val view = ComposeView(parent.context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
        composeView = view
        parent.activeView = view
    }

    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?) {
        val view = composeView ?: return
        bindAsViewing(parent, field, request, view)
    }
}

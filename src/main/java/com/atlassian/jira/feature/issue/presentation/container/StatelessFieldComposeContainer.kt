package com.atlassian.jira.feature.issue.presentation.container

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import com.atlassian.android.jira.core.features.issue.common.field.common.setLayoutOnFieldView

/**
 * A field container drawn by one composable, whatever the field's state: every bind hands the
 * field to [bindStateless], which keeps what [Content] draws.
 */
abstract class StatelessFieldComposeContainer : FieldContainer {

    private var composeView: ComposeView? = null

    @Composable
    abstract fun Content()

    /**
     * [isViewing] is false only while the field is being edited.
     */
    abstract fun bindStateless(parent: FieldView, field: IssueField, request: EditRequest?, isViewing: Boolean)

    override fun initContainer(parent: FieldView) {
        val view = ComposeView(parent.context).apply {
            // The field view's lifecycle ends on each detach and starts anew on attach, so the
            // composition goes with the detach and is made again on the next attach (kept past
            // the first lifecycle only, a row the list attached again stayed blank).
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent { this@StatelessFieldComposeContainer.Content() }
        }
        composeView = view
        parent.setLayoutOnFieldView(view)
    }

    override fun bindAsLoading(parent: FieldView, field: IssueField, request: EditRequest?, isCreate: Boolean) {
        bindStateless(parent, field, request, isViewing = true)
    }

    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        bindStateless(parent, field, request, isViewing = true)
    }

    override fun bindAsEditing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        bindStateless(parent, field, request, isViewing = false)
    }

    override fun bindAsError(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        error: Throwable?,
        isCreating: Boolean
    ) {
        bindStateless(parent, field, request, isViewing = true)
    }

    override fun getActiveView(): View? = composeView

    override fun getEditAnchor(): View? = composeView

    override fun setActiveView(view: View?) = Unit

    override fun onValidationStateChanged(validationResult: ValidationResult) = Unit
}

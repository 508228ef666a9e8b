/*
 * Renders a banner field as a Compose JiraBanner inside a ComposeView, with the same content for
 * the viewing, editing, loading and error states. initContainer creates the ComposeView and places
 * it on the field view. It must run before any bind, because composeView is lateinit and
 * bindStateless sets its content. Each bind replaces the composition with one built from the
 * field's BannerField content, whose title, description and action text may be plain strings or
 * string resource ids. Taps on the action and on dismiss go back to the parent as UPDATE edit
 * requests that carry a BannerFieldAction.
 */
package com.atlassian.android.jira.core.features.issue.common.field.banner.presentation

import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.atlassian.android.jira.core.features.issue.common.field.common.setLayoutOnFieldView
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import com.atlassian.android.jira.core.features.issue.common.field.banner.data.BannerField
import com.atlassian.android.jira.core.features.issue.common.field.banner.data.BannerFieldAction
import com.atlassian.jira.infrastructure.compose.ui.JiraBanner
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme
import javax.inject.Inject

class BannerFieldContainer @Inject constructor() : FieldContainer {

    /**
     * Reading this before initContainer throws UninitializedPropertyAccessException.
     */
    private lateinit var composeView: ComposeView
    /**
     * Nothing assigns this, because setActiveView ignores its argument. getActiveView therefore
     * returns null, and the ComposeView is reachable only as the edit anchor.
     */
    private var activeView: View? = null

    override fun initContainer(parent: FieldView) {
        val context = parent.context
        composeView = ComposeView(context).apply {
            // The composition is disposed when the lifecycle of the view tree holding the
            // ComposeView is destroyed, not just when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
        parent.setLayoutOnFieldView(composeView)
    }

    override fun bindAsViewing(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) {
        bindStateless(parent, field)
    }

    override fun bindAsEditing(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) {
        bindStateless(parent, field)
    }

    override fun bindAsLoading(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) {
        bindStateless(parent, field)
    }

    override fun bindAsError(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        exception: Throwable?,
        isCreating: Boolean
    ) {
        bindStateless(parent, field)
    }

    /**
     * Banners take no part in validation, so every result is ignored.
     */
    override fun onValidationStateChanged(result: ValidationResult) = Unit

    override fun getActiveView(): View? = activeView

    override fun getEditAnchor(): View? = composeView

    override fun setActiveView(view: View?) = Unit

    private fun bindStateless(
        parent: FieldView,
        issueField: IssueField
    ) {
        // Throws IllegalArgumentException when the field's content is missing or is not a
        // BannerField.
        val field = requireNotNull(issueField.content as? BannerField<*>)
        // Each call replaces the previous composition, so binding again with another field redraws
        // the banner from that field.
        composeView.setContent {
            JiraTheme {
                val imageVector = field.icon.imageVector
                val contentDescription = field.icon.contentDescription
                val title = getDisplayString(field.title)
                val description = getDisplayString(field.description)
                val actionText = getDisplayString(field.actionText)
                // The key comes from issueField rather than the BannerField content, so the parent
                // can tell which banner's action was tapped.
                val onClick: () -> Unit = {
                    parent.onCompleteEdit(
                        EditRequest(
                            fieldKey = issueField.key,
                            request = BannerFieldAction.ActionClicked,
                            isUpdatingContent = true,
                            editType = EditRequest.EditType.UPDATE
                        )
                    )
                }
                // When showDismiss is false, null is passed instead of a lambda, so JiraBanner
                // gets no dismiss handler.
                val onDismiss: (() -> Unit)? = if (field.showDismiss) {
                    {
                        parent.onCompleteEdit(
                            EditRequest(
                                fieldKey = issueField.key,
                                request = BannerFieldAction.DismissClicked,
                                isUpdatingContent = true,
                                editType = EditRequest.EditType.UPDATE
                            )
                        )
                    }
                } else {
                    null
                }
                JiraBanner(
                    modifier = Modifier.padding(16.dp),
                    imageVector = imageVector,
                    contentDescription = contentDescription,
                    title = title,
                    description = description,
                    actionText = actionText,
                    onClick = onClick,
                    onDismiss = onDismiss,
                )
            }
        }
    }

    @Composable
    private fun <T> getDisplayString(value: T): String? {
        return when (value) {
            is String -> value
            is Int -> stringResource(value)
            else -> null
        }
    }
}

/*
 * Renders one worklog entry from an issue's history as a read-only row showing the actor avatar,
 * description, a formatted date and an activity lozenge. initContainer inflates the layout and
 * keeps the binding, and each bind mode then routes to bindStateless, which reads the HistoryItem
 * content and fills those views. Editing is unsupported, so requesting the edit anchor throws.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.presentation

import android.view.View

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewHistoryWorklogItemBinding
import com.atlassian.android.jira.core.features.issue.common.field.allactivity.presentation.setAppearanceAllActivity
import com.atlassian.android.jira.core.features.issue.common.field.common.setLayoutOnFieldView
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryItem
import com.atlassian.android.jira.core.features.issue.common.field.history.presentation.utils.HistoryDateUtil
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.image.loadCircularAvatar
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.jira.infrastructure.compose.ui.R as ComposeUiR
import javax.inject.Inject

class HistoryWorklogFieldContainer @Inject constructor() : FieldContainer {

    /**
     * Set by initContainer and dereferenced with requireNotNull at every bind step, so binding
     * first throws IllegalArgumentException.
     */
    private var binding: ViewHistoryWorklogItemBinding? = null

    private var activeView: View? = null

    /**
     * Inflates without attaching and lets setLayoutOnFieldView place the root; this must precede
     * any bind.
     */
    override fun initContainer(parent: FieldView) {
        binding = ViewHistoryWorklogItemBinding.inflate(parent.layoutInflater, parent, false)
            .also { binding ->
                parent.setLayoutOnFieldView(binding.root)
            }
    }

    /**
     * Every state renders the same fixed entry; request, isCreating and any error exception are
     * ignored.
     */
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

    override fun getActiveView(): View? = activeView

    override fun setActiveView(view: View?) { /* no-op */ }

    /**
     * Callers must not request an edit anchor here; the call always throws.
     */
    override fun getEditAnchor(): View {
        throw UnsupportedOperationException("does not support editing")
    }

    override fun onValidationStateChanged(result: ValidationResult) { /* no-op */ }

    /**
     * Overwrites the avatar, description, date and lozenge on every call, so a rebind shows only
     * the new entry. Unlike the status row, there is no layout choice to make.
     */
    private fun bindStateless(parent: FieldView, field: IssueField) {
        val issueActivity = field.getContentAs(HistoryItem::class.java)

        // Binding the data with the UI
        val avatarImageModel = getImageModel(issueActivity.actor?.avatarUrl)
        requireNotNull(binding).avatarIv.loadCircularAvatar(avatarImageModel)

        val historyDescription = issueActivity.i18nDescription
        requireNotNull(binding).historyChangeDescTv.text = historyDescription

        requireNotNull(binding).startedDateTv.text = HistoryDateUtil.getFormattedDate(
            parent.context,
            issueActivity.timestamp
        )

        requireNotNull(binding).lozengeView.setAppearanceAllActivity(
            parent.resources.getString(R.string.all_activity_lozenge_history),
            issueActivity.isAllActivityItem
        )
    }

    /**
     * A missing actor or avatar URL falls back to the bundled default avatar drawable.
     */
    private fun getImageModel(iconUrl: String?): ImageModel = iconUrl
        ?.let { ImageModel.URL(it, null) }
        ?: ImageModel.Resource(ComposeUiR.drawable.jira_ic_user_avatar_default)
}

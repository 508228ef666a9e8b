/*
 * Shows a read-only history row for an issue's creation: the creator's avatar, a description, the
 * creation date and a history lozenge. initContainer inflates the layout once and keeps its
 * binding. Every bind call, whatever the viewing, editing, loading or error state, then refills
 * the same views from the field's HistoryCreationInfo content through bindStateless. initContainer
 * therefore has to run before any bind, or requireNotNull throws. Editing is not offered:
 * getEditAnchor throws, and the active-view and validation hooks do nothing.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.presentation

import android.view.View

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewHistoryCreationInfoItemBinding
import com.atlassian.android.jira.core.features.issue.common.field.allactivity.presentation.setAppearanceAllActivity
import com.atlassian.android.jira.core.features.issue.common.field.common.setLayoutOnFieldView
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryCreationInfo
import com.atlassian.android.jira.core.features.issue.common.field.history.presentation.utils.HistoryDateUtil
import com.atlassian.android.jira.core.common.internal.util.getLayoutInflater
import com.atlassian.android.jira.core.common.internal.util.image.loadCircularAvatar
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import javax.inject.Inject

internal class HistoryCreationInfoFieldContainer @Inject constructor() : FieldContainer {
    /**
     * Held between initContainer and the bind calls, and stays null until initContainer has run.
     */
    private var binding: ViewHistoryCreationInfoItemBinding? = null

    override fun initContainer(parent: FieldView) {
        // Inflated with attachToRoot false; the root is then handed to setLayoutOnFieldView
        // instead of being added to the parent by the inflater.
        binding = ViewHistoryCreationInfoItemBinding.inflate(parent.getLayoutInflater(), parent, false)
        parent.setLayoutOnFieldView(requireNotNull(binding).root)
    }

    /**
     * Each of the four bind states ignores request, isCreating and any exception, and draws the
     * same content via bindStateless.
     */
    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) =
        bindStateless(parent, field)

    override fun bindAsEditing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) =
        bindStateless(parent, field)

    override fun bindAsLoading(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) =
        bindStateless(parent, field)

    override fun bindAsError(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        exception: Throwable?,
        isCreating: Boolean
    ) = bindStateless(parent, field)

    // Read-only item: the active view is never replaced.
    override fun getActiveView(): View? = null
    override fun setActiveView(view: View?) {
        }

    /**
     * Callers must not ask for an edit anchor here, because the call always throws
     * UnsupportedOperationException.
     */
    override fun getEditAnchor(): View = throw UnsupportedOperationException("does not support editing")

    override fun onValidationStateChanged(result: ValidationResult) {
    }

    private fun bindStateless(parent: FieldView, field: IssueField) {
        val historyCreationInfo = field.getContentAs(HistoryCreationInfo::class.java)

        // A missing creator, or a creator without an avatar URL, falls back to the default avatar
        // drawable.
        val imageModel = getImageModel(
            iconUrl = historyCreationInfo.creator?.avatarUrl
        )

        with(requireNotNull(binding)) {
            avatarIv.loadCircularAvatar(imageModel)
            historyChangeDescTv.text = historyCreationInfo.i18nDescription
            startedDateTv
                .text = HistoryDateUtil.getFormattedDate(parent.context, historyCreationInfo.timestamp)
            // The lozenge always receives the history label, and isAllActivityItem is passed
            // alongside it to setAppearanceAllActivity.
            lozengeView.setAppearanceAllActivity(
                parent.resources.getString(R.string.all_activity_lozenge_history),
                historyCreationInfo.isAllActivityItem
            )
        }
    }

    /**
     * Any non-null URL, even an empty one, becomes an ImageModel.URL with a null second argument;
     * only null yields the default avatar resource.
     */
    private fun getImageModel(iconUrl: String?): ImageModel =
        iconUrl?.let { ImageModel.URL(it, null) }
            ?: ImageModel.Resource(com.atlassian.jira.infrastructure.compose.ui.R.drawable.jira_ic_user_avatar_default)
}

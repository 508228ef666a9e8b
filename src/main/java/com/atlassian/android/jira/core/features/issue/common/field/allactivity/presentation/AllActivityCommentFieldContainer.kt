/*
 * Renders one comment row in the all-activity list of the issue detail page: author line, date,
 * edited label, avatar, internal-note marker and a grey comment lozenge. initContainer must run
 * first, because it inflates the binding that every bind call and both active-view accessors
 * depend on. The viewing, editing, loading and error states all render the same way through one
 * private bind method, which expects the field content to be a CommentField. Editing is not
 * supported: validation changes are ignored and asking for an edit anchor throws.
 */
package com.atlassian.android.jira.core.features.issue.common.field.allactivity.presentation

import android.view.View
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewFieldContainerAllActivityCommentBinding
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils
import com.atlassian.android.jira.core.features.issue.common.field.common.findActiveView
import com.atlassian.android.jira.core.features.issue.common.field.common.setAsActiveView
import com.atlassian.android.jira.core.features.issue.common.field.common.setLayoutOnFieldView
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation.CommentField
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.Comment
import com.atlassian.android.jira.core.features.issue.common.field.history.presentation.utils.HistoryDateUtil
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.android.jira.core.common.internal.util.getLayoutInflater
import com.atlassian.android.jira.core.common.internal.util.image.loadCircularAvatar
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import javax.inject.Inject

/**
 * Container for an All Activity comment field that gets rendered in the issue detail page.
 */
class AllActivityCommentFieldContainer @Inject constructor() : FieldContainer {

    /**
     * Null until initContainer inflates the layout. Before that, getActiveView and setActiveView
     * fail through requireNotNull, while bindStateless just returns without doing anything.
     */
    private var binding: ViewFieldContainerAllActivityCommentBinding? = null

    override fun initContainer(parent: FieldView) {
        binding = ViewFieldContainerAllActivityCommentBinding
            .inflate(parent.getLayoutInflater(), parent, false)
        // The layout is inflated with attachToRoot set to false, so this call is the one place
        // where its root joins the parent view.
        parent.setLayoutOnFieldView(requireNotNull(binding).root)
    }

    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        bindStateless(parent, field)
    }

    override fun bindAsEditing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        bindStateless(parent, field)
    }

    override fun bindAsLoading(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        bindStateless(parent, field)
    }

    override fun bindAsError(
        parent: FieldView,
        field: IssueField,
        request: EditRequest,
        exception: Throwable,
        isCreating: Boolean
    ) {
        bindStateless(parent, field)
    }

    override fun getActiveView(): View? =
        requireNotNull(binding).activeContainerV.findActiveView()

    override fun setActiveView(value: View?) =
        requireNotNull(binding).activeContainerV.setAsActiveView(value)

    private fun bindStateless(parent: FieldView, field: IssueField) {
        val binding = binding ?: return

        // Relies on the factory having stored a CommentField as this field's content.
        val commentField = field.getContentAs(CommentField::class.java)

        val comment: Comment = commentField.comment
        // A blank author name, including one made only of whitespace, is replaced by the anonymous
        // label before it is placed into the comment suffix string.
        val authorText = parent.resources.getString(
            R.string.all_activity_author_suffix_comment,
            comment.authorName.ifBlank { parent.resources.getString(R.string.field_view_comment_anonymous_name) }
        )
        binding.nameTv.text = authorText
        binding.dateTv.text = HistoryDateUtil.getFormattedDate(parent.context, comment.creationDate)

        // The edited label shows only when the update time is strictly after the creation time, so
        // equal timestamps count as unedited.
        ViewUtils.visibleIf(comment.updateDate.isAfter(comment.creationDate), binding.editedLabelTv)

        binding.commentIconIv.loadCircularAvatar(ImageModel.URL(comment.avatarUrl, null))
        // The avatar's accessibility description reuses the same author text shown in the name
        // view.
        JiraViewUtils.setAccessibilityDesc(binding.commentIconIv, JiraViewUtils.AVATAR_DESCRIPTION, authorText)

        ViewUtils.visibleIf(commentField.isInternal, binding.internalNoteLl)
        // The background is set on both paths, so rebinding this container for a public comment
        // clears any colour left by an earlier internal one.
        if (commentField.isInternal) {
            binding.rootV
                .setBackgroundColor(
                    binding.rootV.themeAttributeColorFor(com.atlassian.jira.infrastructure.ui.R.attr.internalCommentColor).value
                )
        } else {
            binding.rootV.background = null
        }
        // The lozenge is always shown here, carrying the comment label.
        binding.lozengeView.setAppearanceAllActivity(
            parent.resources.getString(R.string.all_activity_lozenge_comment),
            true
        )
    }

    override fun onValidationStateChanged(result: ValidationResult) {
    }

    override fun getEditAnchor(): View? {
        // Any caller asking for an edit anchor gets this exception, so this container cannot be
        // used anywhere editing is offered.
        throw UnsupportedOperationException("does not support editing")
    }
}

/*
 * Renders one status change from an issue's history as a read-only row showing the actor avatar,
 * description, old and new status lozenges, a formatted date and an activity lozenge.
 * initContainer inflates the layout once and keeps the binding, and every bind mode then goes
 * through bindStateless, which reads the HistoryItem content and fills the views. On each bind,
 * showStackedView compares the combined status text length with a resource threshold.
 * setConstraints then places the arrow and the target status either inline or stacked beneath.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.presentation

import android.view.View

import androidx.constraintlayout.widget.ConstraintSet

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewHistoryStatusItemBinding
import com.atlassian.android.jira.core.features.issue.common.field.allactivity.presentation.setAppearanceAllActivity
import com.atlassian.android.jira.core.features.issue.common.field.common.setLayoutOnFieldView
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryItem
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryValue
import com.atlassian.android.jira.core.features.issue.common.field.history.presentation.utils.HistoryDateUtil
import com.atlassian.android.jira.core.common.internal.util.android.dimenInPxFor
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.image.loadCircularAvatar
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView
import com.atlassian.jira.infrastructure.compose.ui.R as ComposeUiR
import com.atlassian.jira.infrastructure.ui.R as UiR
import javax.inject.Inject

class HistoryStatusFieldContainer @Inject constructor() : FieldContainer {

    /**
     * Set by initContainer and read through requireNotNull at every bind step, so binding before
     * initContainer throws IllegalArgumentException.
     */
    private var binding: ViewHistoryStatusItemBinding? = null

    private var activeView: View? = null

    /**
     * Inflates without attaching to the parent and lets setLayoutOnFieldView place the root; this
     * must run before any bind call.
     */
    override fun initContainer(parent: FieldView) {
        binding = ViewHistoryStatusItemBinding.inflate(parent.layoutInflater, parent, false)
            .also { binding ->
                parent.setLayoutOnFieldView(binding.root)
            }
    }

    /**
     * Viewing, editing, loading and error states all render identically, because the entry is
     * fixed history; request, isCreating and the error's exception are ignored.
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
     * Editing is unsupported, so callers must not ask this field for an edit anchor; the call
     * always throws.
     */
    override fun getEditAnchor(): View {
        throw UnsupportedOperationException("does not support editing")
    }

    override fun onValidationStateChanged(result: ValidationResult) { /* no-op */ }

    /**
     * Reads the HistoryItem stored as the field content and fills each view from it. The layout is
     * chosen from the plain status strings, not from what the lozenge views show.
     */
    private fun bindStateless(parent: FieldView, field: IssueField) {
        val issueActivity = field.getContentAs(HistoryItem::class.java)

        // Binding the data with the UI
        val avatarImageModel = getImageModel(issueActivity.actor?.avatarUrl)
        requireNotNull(binding).avatarIv.loadCircularAvatar(avatarImageModel)

        val historyDescription = issueActivity.i18nDescription
        requireNotNull(binding).historyChangeDescTv.text = historyDescription

        // Rebinding overwrites every view except a lozenge whose value is not a status value; that
        // lozenge keeps what it showed before.
        requireNotNull(binding).fromStatus.setStatusViews(issueActivity.from)
        requireNotNull(binding).toStatus.setStatusViews(issueActivity.to)

        requireNotNull(binding).startedDateTv.text = HistoryDateUtil.getFormattedDate(
            parent.context,
            issueActivity.timestamp
        )

        setConstraints(
            parent,
            showStackedView(
                parent,
                getDisplayStatus(issueActivity.from),
                getDisplayStatus(issueActivity.to)
            )
        )

        requireNotNull(binding).lozengeView.setAppearanceAllActivity(
            parent.resources.getString(R.string.all_activity_lozenge_history),
            issueActivity.isAllActivityItem
        )
    }

    /**
     * Sets text and colour only for status values; any other value, or null, leaves the lozenge
     * untouched.
     */
    private fun LozengeView.setStatusViews(content: HistoryValue?) {
        if (content is HistoryValue.StatusValue) {
            text = content.formattedValue
            appearance = getLozengeViewAppearance(content.categoryId)
        }
    }

    /**
     * A missing actor or avatar URL falls back to the bundled default avatar drawable, so the
     * avatar view always gets an image.
     */
    private fun getImageModel(iconUrl: String?): ImageModel = iconUrl
        ?.let { ImageModel.URL(it, null) }
        ?: ImageModel.Resource(ComposeUiR.drawable.jira_ic_user_avatar_default)

    /**
     * Stacks only in portrait and only when the combined length is strictly above the threshold.
     * Example with a threshold of 20: "In Progress" (11) plus "Done" (4) is 15 and stays inline,
     * while "Waiting for support" (19) plus "Done" is 23 and stacks in portrait but stays inline
     * in landscape.
     */
    private fun showStackedView(
        parent: FieldView,
        fromStatus: String,
        toStatus: String
    ): Boolean {
        val isLandscape = parent.resources.getBoolean(UiR.bool.is_landscape)
        val thresholdLength = parent.resources.getInteger(R.integer.history_item_status_flow_view_threshold_length)

        val totalLength = fromStatus.length + toStatus.length
        return !isLandscape && totalLength > thresholdLength
    }

    /**
     * Clones the root's current constraints so other views keep their placement, then rewrites
     * only the arrow and the target status. Both branches set the top, start and bottom of each of
     * these two views, so switching layouts on a rebind leaves no stale anchor.
     */
    private fun setConstraints(parent: FieldView, showStackedView: Boolean) {
        val constraintSet = ConstraintSet()
        val root = requireNotNull(binding).viewHistoryStatusRoot
        constraintSet.clone(root)

        val keyLineVal =
            parent.context.dimenInPxFor((UiR.dimen.key_line_small)).value
        // Stacked layout: the arrow sits below the from status and the target below the arrow,
        // each aligned with the description's start and spaced by the key-line gap. Their bottom
        // anchors are cleared so only the top connection places them.
        if (showStackedView) {
            constraintSet.connect(
                R.id.transitionArrowIv,
                ConstraintSet.TOP,
                R.id.from_status,
                ConstraintSet.BOTTOM,
                keyLineVal
            )
            constraintSet.connect(
                R.id.transitionArrowIv,
                ConstraintSet.START,
                R.id.history_change_desc_tv,
                ConstraintSet.START,
                0
            )
            constraintSet.clear(R.id.transitionArrowIv, ConstraintSet.BOTTOM)
            constraintSet.connect(
                R.id.to_status,
                ConstraintSet.START,
                R.id.history_change_desc_tv,
                ConstraintSet.START,
                0
            )
            constraintSet.connect(
                R.id.to_status,
                ConstraintSet.TOP,
                R.id.transitionArrowIv,
                ConstraintSet.BOTTOM,
                keyLineVal
            )
            constraintSet.clear(R.id.to_status, ConstraintSet.BOTTOM)
        } else {
            // Inline layout: the arrow and the target follow the from status in a row, spaced by
            // the key-line gap. The top and bottom of each are tied to the from status, which
            // centres them vertically on it.
            constraintSet.connect(
                R.id.transitionArrowIv,
                ConstraintSet.BOTTOM,
                R.id.from_status,
                ConstraintSet.BOTTOM,
                0
            )
            constraintSet.connect(
                R.id.transitionArrowIv,
                ConstraintSet.TOP,
                R.id.from_status,
                ConstraintSet.TOP,
                0
            )
            constraintSet.connect(
                R.id.transitionArrowIv,
                ConstraintSet.START,
                R.id.from_status,
                ConstraintSet.END,
                keyLineVal
            )

            constraintSet.connect(
                R.id.to_status,
                ConstraintSet.START,
                R.id.transitionArrowIv,
                ConstraintSet.END,
                keyLineVal
            )

            constraintSet.connect(
                R.id.to_status,
                ConstraintSet.BOTTOM,
                R.id.from_status,
                ConstraintSet.BOTTOM,
                0
            )
            constraintSet.connect(
                R.id.to_status,
                ConstraintSet.TOP,
                R.id.from_status,
                ConstraintSet.TOP,
                0
            )
        }

        constraintSet.applyTo(root)
    }

    /**
     * A non-status value, or a null formatted value, becomes an empty string, so it adds nothing
     * to the length sum.
     */
    private fun getDisplayStatus(historyValue: HistoryValue?): String =
        if (historyValue is HistoryValue.StatusValue) historyValue.formattedValue.orEmpty() else ""

    /**
     * Category ids equal to STATUS_SUCCESS or STATUS_IN_PROGRESS get matching colours; every other
     * id, including unknown ones, falls back to DEFAULT.
     */
    @Suppress("MagicNumber")
    private fun getLozengeViewAppearance(categoryId: Int): LozengeView.Appearance = when (categoryId) {
        STATUS_SUCCESS -> LozengeView.Appearance.SUCCESS
        STATUS_IN_PROGRESS -> LozengeView.Appearance.IN_PROGRESS
        else -> LozengeView.Appearance.DEFAULT
    }

    companion object {
        private const val STATUS_SUCCESS = 3
        private const val STATUS_IN_PROGRESS = 4
    }
}

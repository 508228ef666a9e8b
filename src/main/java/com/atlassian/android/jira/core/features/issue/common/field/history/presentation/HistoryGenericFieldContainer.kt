/*
 * Shows a read-only history row for a generic field change: the actor's avatar, a description, the
 * old and new values, the date and a history lozenge. initContainer inflates the layout and keeps
 * its binding, and all four bind states go through bindStateless, which needs that binding to be
 * set. setFlowTransitionView joins the old and new values into one spannable text with an arrow
 * image between them. It places them on one line when both are short and stacks them otherwise. A
 * value equal to the localized none string is tinted with the secondary content colour.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.presentation

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.atlassian.android.jira.core.base.databinding.ViewHistoryGenericItemBinding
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
import com.atlassian.jira.infrastructure.compose.ui.R
import com.atlassian.android.jira.core.common.internal.util.getLayoutInflater
import com.atlassian.android.jira.core.common.internal.util.image.loadCircularAvatar
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.android.jira.core.base.R as BaseR
import javax.inject.Inject

internal class HistoryGenericFieldContainer @Inject constructor() : FieldContainer {
    /**
     * Null until initContainer runs; each bind then reads it through requireNotNull.
     */
    private var binding: ViewHistoryGenericItemBinding? = null

    override fun initContainer(parent: FieldView) {
        binding = ViewHistoryGenericItemBinding.inflate(parent.getLayoutInflater(), parent, false)
        parent.setLayoutOnFieldView(requireNotNull(binding).root)
    }

    /**
     * The request, isCreating and any exception are ignored, so every state renders the same
     * content.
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
     * Always throws UnsupportedOperationException, so editing must never be started on this row.
     */
    override fun getEditAnchor(): View = throw UnsupportedOperationException("does not support editing")

    override fun onValidationStateChanged(result: ValidationResult) {
    }

    private fun bindStateless(parent: FieldView, field: IssueField) {
        val historyItem = field.getContentAs(HistoryItem::class.java)

        // Both a null actor and an actor whose avatarUrl is null fall back to the default avatar
        // drawable, while an empty URL is still used as a URL.
        val imageModel = historyItem.actor?.let { actor ->
            actor.avatarUrl?.let { avatarUrl ->
                ImageModel.URL(avatarUrl, null)
            } ?: ImageModel.Resource(R.drawable.jira_ic_user_avatar_default)
        } ?: ImageModel.Resource(R.drawable.jira_ic_user_avatar_default)

        with(requireNotNull(binding)) {
            avatarIv.loadCircularAvatar(imageModel)
            historyChangeDescTv.text = historyItem.i18nDescription
            // A value that is not a GenericValue, or whose formattedValue is null or empty, is
            // shown as the localized none string.
            val from = (historyItem.from as? HistoryValue.GenericValue)?.formattedValue
                ?.getHistoryDisplay(parent) ?: parent.resources.getString(BaseR.string.history_item_none)

            val to = (historyItem.to as? HistoryValue.GenericValue)?.formattedValue
                ?.getHistoryDisplay(parent) ?: parent.resources.getString(BaseR.string.history_item_none)

            setFlowTransitionView(from, to, parent, transitionTv)
            startedDateTv.text = HistoryDateUtil.getFormattedDate(parent.context, historyItem.timestamp)
            lozengeView.setAppearanceAllActivity(
                parent.resources.getString(BaseR.string.all_activity_lozenge_history),
                historyItem.isAllActivityItem
            )
        }
    }

    /**
     * ifEmpty turns an empty string into null so that the elvis supplies the none string; any
     * other text is returned unchanged.
     */
    private fun String?.getHistoryDisplay(parent: FieldView) = this?.ifEmpty { null }
        ?: parent.resources.getString(BaseR.string.history_item_none)

    private fun setFlowTransitionView(
        from: String,
        to: String,
        parent: FieldView,
        transitionView: TextView
    ) {
        val imageSpan = ImageSpan(
            parent.context,
            R.drawable.jira_ic_transition_arrow,
            ImageSpan.ALIGN_BASELINE
        )

        val spannableBuilder = SpannableStringBuilder()

        // Both separators, three spaces or newline-space-newline, are three characters long. The
        // span offsets below therefore fit either layout, and the arrow always lands on the middle
        // space.
        if (parent.showFlowView(from = from, to = to)) {
            spannableBuilder.append("$from   $to")
        } else {
            spannableBuilder.append("$from\n \n$to")
        }

        // The arrow replaces the middle character of the separator between both values
        spannableBuilder.setSpan(
            imageSpan,
            from.length + 1,
            from.length + 2,
            0
        )

        // The old value occupies offsets 0 to from.length and is tinted only when it is the none
        // string.
        parent.formatStringIfNone(
            spannableBuilder,
            from,
            0,
            from.length
        )

        // The new value starts one character after the arrow. With from "Open" and to "Done", the
        // text is "Open   Done", the arrow covers offset 5 and getSpanEnd gives 6. The tinted
        // range would then be 7 to 11, exactly "Done".
        parent.formatStringIfNone(
            spannableBuilder,
            to,
            spannableBuilder.getSpanEnd(imageSpan) + 1,
            spannableBuilder.getSpanEnd(imageSpan) + to.length + 1
        )
        transitionView.text = spannableBuilder
    }

    private fun FieldView.formatStringIfNone(
        spannableBuilder: SpannableStringBuilder,
        displayStr: String,
        start: Int,
        end: Int
    ) {
        // Matching is by text equality with the localized none string, so a real value that reads
        // the same is tinted too.
        if (displayStr == resources.getString(BaseR.string.history_item_none)) {
            spannableBuilder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this.context, BaseR.color.secondary_content_color)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun FieldView.showFlowView(from: String, to: String): Boolean {
        // The comparison is strict, so a value whose length equals the threshold already switches
        // to the stacked layout.
        val threshold = resources.getInteger(BaseR.integer.history_item_generic_flow_view_threshold_length)
        return from.length < threshold && to.length < threshold
    }
}

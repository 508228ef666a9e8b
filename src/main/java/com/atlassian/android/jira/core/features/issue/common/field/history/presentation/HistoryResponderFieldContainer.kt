/*
 * Renders an issue-history entry for a change of responders: the actor's avatar, the localized
 * description, the date, an all-activity lozenge and a From → To line. Each side is the responder
 * names in brackets, or the history_item_none string when the value is not a responder list, and
 * that none text is drawn in the secondary color. initContainer must run first to inflate the
 * layout and keep the binding, and all four bind states then render the same content. Short values
 * share one line with the arrow between them, while long ones are stacked on separate lines.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.presentation

import android.text.SpannableStringBuilder
import android.text.Spanned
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
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.image.loadCircularAvatar
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import javax.inject.Inject

class HistoryResponderFieldContainer @Inject constructor() : FieldContainer {

    override fun onValidationStateChanged(result: ValidationResult) {
        // ignore, stateless
    }

    private var activeView: View? = null
    /**
     * Set by initContainer; bindStateless calls requireNotNull on it, so a bind call before
     * initContainer throws IllegalArgumentException.
     */
    private var binding: ViewHistoryGenericItemBinding? = null

    override fun initContainer(parent: FieldView) {

        val binding = ViewHistoryGenericItemBinding.inflate(parent.layoutInflater, parent, false)
            .also { this.binding = it }

        parent.setLayoutOnFieldView(binding.root)
    }

    /**
     * Every bind state delegates to bindStateless, so the other arguments have no effect on what
     * is shown.
     */
    override fun bindAsViewing(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) = bindStateless(parent, field)

    override fun bindAsEditing(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) = bindStateless(parent, field)

    override fun bindAsLoading(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) = bindStateless(parent, field)

    override fun bindAsError(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        exception: Throwable?,
        isCreating: Boolean
    ) = bindStateless(parent, field)

    override fun setActiveView(view: View?) {
        // ignore
    }

    override fun getActiveView(): View? {
        return activeView
    }

    /**
     * Callers must not ask this container for an edit anchor; every call throws.
     */
    override fun getEditAnchor(): View {
        throw UnsupportedOperationException("does not support editing")
    }

    private fun bindStateless(parent: FieldView, field: IssueField) {
        val historyItem = field.getContentAs(HistoryItem::class.java)

        // A missing actor or avatar URL falls back to the default avatar drawable.
        val imageModel =
            historyItem.actor?.avatarUrl?.let { ImageModel.URL(it, null) }
                ?: ImageModel.Resource(R.drawable.jira_ic_user_avatar_default)
        with(requireNotNull(binding)) {
            avatarIv.loadCircularAvatar(imageModel)
            historyChangeDescTv.text = historyItem.i18nDescription
            // Example: responders named A and B become "[A, B]". An empty list gives "[]", and a
            // From or To that is not a ResponderValue, or has null responders, becomes the none
            // string.
            setFlowTransitionView(
                from = (historyItem.from as? HistoryValue.ResponderValue)?.responders?.map { it.name }?.joinToString(prefix = "[", postfix = "]") ?: parent.resources.getString(com.atlassian.android.jira.core.base.R.string.history_item_none),
                to = (historyItem.to as? HistoryValue.ResponderValue)?.responders?.map { it.name }?.joinToString(prefix = "[", postfix = "]") ?: parent.resources.getString(com.atlassian.android.jira.core.base.R.string.history_item_none),
                parent = parent,
                transitionView = transitionTv
            )
            startedDateTv.text = HistoryDateUtil.getFormattedDate(parent.context, historyItem.timestamp)
            lozengeView.setAppearanceAllActivity(
                parent.resources.getString(com.atlassian.android.jira.core.base.R.string.all_activity_lozenge_history),
                historyItem.isAllActivityItem
            )
        }
    }

    private fun setFlowTransitionView(
        from: String,
        to: String,
        parent: FieldView,
        transitionView: TextView
    ) {
        val imageSpan = ImageSpan(
            parent.context,
            com.atlassian.jira.infrastructure.compose.ui.R.drawable.jira_ic_transition_arrow,
            ImageSpan.ALIGN_BASELINE
        )

        val ssb = SpannableStringBuilder()

        // Example with from "[A]" (length 3) and to "[B]": the inline form "[A]   [B]" puts the
        // arrow on index 4 and starts To at 6. The stacked form "[A]\n \n[B]" puts the arrow on
        // the lone space at index 4, and To again starts at 6.
        if (showFlowView(parent, from, to)) {
            ssb.append("$from   $to")
        } else {
            ssb.append("$from\n \n$to")
        }
        // the arrow replaces the character right after the From text
        ssb.setSpan(imageSpan, from.length + 1, from.length + 2, 0)
        // Greys From over [0, from.length) and To from one past the arrow's end to the end of the
        // To text, each only when that text is the none string.
        ssb.formatStringIfNone(parent, from, 0, from.length)
        ssb.formatStringIfNone(
            parent = parent,
            displayStr = to,
            start = ssb.getSpanEnd(imageSpan) + 1,
            end = ssb.getSpanEnd(imageSpan) + 1 + to.length
        )
        transitionView.text = ssb
    }

    private fun SpannableStringBuilder.formatStringIfNone(
        parent: FieldView,
        displayStr: String,
        start: Int,
        end: Int
    ) {
        // Compares exact text against the same none string that bindStateless substitutes.
        if (displayStr == parent.resources.getString(
                com.atlassian.android.jira.core.base.R.string.history_item_none
            )
        ) {
            val placeHolderColor = ContextCompat.getColor(
                parent.context,
                com.atlassian.android.jira.core.base.R.color.secondary_content_color
            )
            setSpan(ForegroundColorSpan(placeHolderColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Both strings must be strictly shorter than the resource threshold. With a threshold of 20,
     * for example, lengths 19 and 5 stay inline, while a length of 20 on either side stacks them.
     */
    private fun showFlowView(parent: FieldView, from: String, to: String): Boolean {
        val threshold = parent.resources.getInteger(
            com.atlassian.android.jira.core.base.R.integer.history_item_generic_flow_view_threshold_length
        )
        return from.length < threshold && to.length < threshold
    }
}

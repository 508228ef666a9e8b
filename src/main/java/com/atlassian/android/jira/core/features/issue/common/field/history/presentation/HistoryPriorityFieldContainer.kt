/*
 * Renders one issue-history entry that records a priority change: the actor's avatar, the
 * localized description, the date, an all-activity lozenge and a From → To line where each side is
 * the priority name led by its icon. initContainer inflates the layout and keeps its binding, and
 * every bind call then fills it from the field's HistoryItem the same way, whatever the state. The
 * transition line is built in a SpannableStringBuilder: a placeholder icon span is shown at once,
 * and each priority icon is loaded on an io thread and then set over that range on the main
 * thread.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.presentation

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewHistoryPriorityItemBinding
import com.atlassian.android.jira.core.common.internal.presentation.view.CenteredImageSpan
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
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.image.loadCircularAvatar
import com.atlassian.android.jira.core.common.internal.util.image.loadImage
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.Size
import com.atlassian.mobilekit.datakit.imageloader.Transformation
import com.atlassian.mobilekit.glideextensions.ImageSize
import com.atlassian.mobilekit.model.Result

import javax.inject.Inject
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Issue history item to show change for a priority.
 *
 * This is a stateless container so it does not support editing.
 */
class HistoryPriorityFieldContainer @Inject constructor() : FieldContainer {

    override fun onValidationStateChanged(result: ValidationResult) {
        // ignore, stateless
    }

    private var activeView: View? = null
    /**
     * Set by initContainer; bindStateless calls requireNotNull on it, so a bind call before
     * initContainer throws IllegalArgumentException.
     */
    private var binding: ViewHistoryPriorityItemBinding? = null

    override fun initContainer(parent: FieldView) {

        val binding = ViewHistoryPriorityItemBinding.inflate(parent.layoutInflater, parent, false)
            .also { this.binding = it }

        parent.setLayoutOnFieldView(binding.root)
    }

    /**
     * Every bind state delegates to bindStateless, so request, isCreating and, in bindAsError, the
     * exception have no effect on what is shown.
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

    /**
     * Reads the HistoryItem stored as the field's content; a missing actor or avatar URL falls
     * back to the default avatar through getImageModel.
     */
    private fun bindStateless(parent: FieldView, field: IssueField) {
        val historyItem = field.getContentAs(HistoryItem::class.java)
        val imageModel = getImageModel(historyItem.actor?.avatarUrl)

        with(requireNotNull(binding)) {
            avatarIv.loadCircularAvatar(imageModel)
            historyChangeDescTv.text = historyItem.i18nDescription
            setFlowTransitionView(parent, historyItem.from, historyItem.to)
            startedDateTv.text = HistoryDateUtil.getFormattedDate(parent.context, historyItem.timestamp)
            lozengeView.setAppearanceAllActivity(
                parent.resources.getString(R.string.all_activity_lozenge_history),
                historyItem.isAllActivityItem
            )
        }
    }

    private fun setFlowTransitionView(
        parent: FieldView,
        from: HistoryValue?,
        to: HistoryValue?
    ) {
        val imageSpan = CenteredImageSpan(
            parent.context,
            com.atlassian.jira.infrastructure.compose.ui.R.drawable.jira_ic_transition_arrow,
            ImageSpan.ALIGN_BASELINE
        )
        val ssb = SpannableStringBuilder()

        // A From value that is not a PriorityValue appends nothing, so the builder stays empty and
        // the arrow then covers index 1 of the three spaces.
        ssb.setPriorityContent(parent, from, 0, 1)

        val length = ssb.length
        ssb.append(StringBuilder().append(" ").append(" ").append(" ").toString())
        // the arrow takes the middle of the three spaces after the From priority
        ssb.setSpan(imageSpan, length + 1, length + 2, 0)
        // The To icon goes one past the arrow's end, on the first of the two spaces
        // setPriorityContent prepends. Example: From "High" gives "  High" (length 6), the spaces
        // fill 6–8, the arrow covers [7,8) and the To icon covers [9,10).
        ssb.setPriorityContent(parent, to, ssb.getSpanEnd(imageSpan) + 1, ssb.getSpanEnd(imageSpan) + 2)
    }

    @SuppressLint("CheckResult")
    private fun SpannableStringBuilder.setPriorityContent(
        parent: FieldView,
        content: HistoryValue?,
        start: Int,
        end: Int
    ) {
        // Null or non-priority values add no text and no span.
        if (content !is HistoryValue.PriorityValue) return

        // The two leading spaces reserve room for the icon; callers pass start and end pointing at
        // the first of them.
        append("  " + content.formattedValue)

        val imageSpan = getImageModel(content.absoluteIconUrl)
        var priorityIconImageSpan = CenteredImageSpan(
            parent.context,
            R.drawable.jira_placeholder, // placeholder allows space for the icon
            ImageSpan.ALIGN_BASELINE
        )

        // The bitmap load runs on the io scheduler, and its result is delivered on the main
        // thread, where the span and the TextView are updated.
        Single.fromCallable {
            parent.context.loadImage(imageSpan, transformation = Transformation.Circular).asBitmap(
                Size.Modified(
                    width = parent.getAvatarSize(),
                    height = parent.getAvatarSize()
                )
            )
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                when (result) {
                    is Result.Success -> {
                        // On success a span holding the loaded bitmap is set over the same range
                        // as the placeholder.
                        priorityIconImageSpan = CenteredImageSpan(
                            parent.context,
                            result.value,
                            ImageSpan.ALIGN_BASELINE
                        )
                    }
                    is Result.Error -> {
                        // keep the placeholder
                    }
                }
                // The text is assigned again after the span is set so the view shows the current
                // spans; the error callback below does the same with the placeholder.
                setSpan(priorityIconImageSpan, start, end, 0)
                binding?.transitionTv?.text = this@setPriorityContent
            }, {
                setSpan(priorityIconImageSpan, start, end, 0)
                binding?.transitionTv?.text = this@setPriorityContent
            })

        // sets placeholder span
        setSpan(priorityIconImageSpan, start, end, 0)
        // Shows the line with the placeholder straight away; the loaded icon arrives later through
        // the subscription.
        binding?.transitionTv?.text = this
    }

    /**
     * A null URL falls back to the default user-avatar drawable, and this applies to priority
     * icons as well as to actor avatars.
     */
    private fun getImageModel(iconUrl: String?) =
        iconUrl?.let { ImageModel.URL(iconUrl, null) }
            ?: ImageModel.Resource(
                com.atlassian.jira.infrastructure.compose.ui.R.drawable.jira_ic_user_avatar_default
            )

    /**
     * Size of the priority bitmap: MEDIUM when is_tablet is true, XLARGE otherwise.
     */
    private fun FieldView.getAvatarSize() = if (resources.getBoolean(
            com.atlassian.jira.infrastructure.ui.R.bool.is_tablet
        )
    ) {
        ImageSize.MEDIUM.size

    } else {
        ImageSize.XLARGE.size
    }
}

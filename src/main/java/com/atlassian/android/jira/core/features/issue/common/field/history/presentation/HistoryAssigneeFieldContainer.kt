/*
 * Renders one assignee-change history entry: initContainer inflates the layout and keeps its
 * binding, then every bind state goes to bindStateless, which fills in the avatar, description,
 * date and lozenge and builds the from-to transition line. That line is a SpannableStringBuilder
 * holding each side's avatar as an image span with an arrow span between them. Remote avatars load
 * on the io scheduler, and the whole builder is written to transitionTv again on the main thread
 * when they arrive. initContainer must run before any bind, and editing is refused.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.presentation

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewHistoryAssigneeItemBinding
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
import com.atlassian.android.jira.core.common.internal.util.getLayoutInflater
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

import com.atlassian.jira.infrastructure.compose.ui.R as JiraR
import com.atlassian.jira.infrastructure.ui.R as InfraUiR

class HistoryAssigneeFieldContainer @Inject constructor() : FieldContainer {

    /**
     * Set by initContainer and read by every bind and avatar callback; it stays null until
     * initContainer runs.
     */
    private var binding: ViewHistoryAssigneeItemBinding? = null
    override fun getActiveView(): View? = null
    override fun setActiveView(view: View?) {}

    override fun initContainer(parent: FieldView) {
        val binding =
            ViewHistoryAssigneeItemBinding.inflate(parent.getLayoutInflater(), parent, false)
                .also { binding = it }
        parent.setLayoutOnFieldView(binding.root)
    }

    /**
     * All four states delegate to bindStateless, so request, exception and isCreating are ignored
     * and loading or error look the same as viewing.
     */
    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) =
        bindStateless(parent, field)

    override fun bindAsEditing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) =
        bindStateless(parent, field)

    override fun bindAsLoading(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) =
        bindStateless(parent, field)

    override fun bindAsError(parent: FieldView, field: IssueField, request: EditRequest?, exception: Throwable?, isCreating: Boolean) =
        bindStateless(parent, field)

    override fun onValidationStateChanged(result: ValidationResult) {}

    /**
     * Callers must not ask for an edit anchor; this container only displays.
     */
    override fun getEditAnchor(): View {
        throw UnsupportedOperationException("does not support editing")
    }

    private fun bindStateless(
        parent: FieldView,
        field: IssueField
    ) {
        // The field's content must be a HistoryItem, as HistoryAssigneeField.from builds it.
        val content = field.getContentAs(HistoryItem::class.java)
        // A missing actor or avatar URL falls back to the bundled default avatar through
        // getImageModel.
        val imageModel = getImageModel(content.actor?.avatarUrl)
        // Throws if initContainer has not yet stored a binding.
        with(binding ?: throw IllegalArgumentException("Required value was null.")) {
            avatarIv.loadCircularAvatar(imageModel)
            historyChangeDescTv.text = content.i18nDescription
            // Returns nothing; the finished text is written to transitionTv inside
            // setAssigneeContent.
            parent.setFlowTransitionView(content.from, content.to)
            startedDateTv.text = HistoryDateUtil.getFormattedDate(parent.context, content.timestamp)
            lozengeView.setAppearanceAllActivity(
                    parent.resources.getString(R.string.all_activity_lozenge_history),
                    content.isAllActivityItem)
        }
    }

    private fun FieldView.setFlowTransitionView(
        from: HistoryValue?,
        to: HistoryValue?
    ) {

        val drawable = CenteredImageSpan(
            this.context,
            JiraR.drawable.jira_ic_transition_arrow,
            DynamicDrawableSpan.ALIGN_BASELINE
        )

        SpannableStringBuilder().apply {

            // An AssigneeValue is appended with two leading spaces, and index 0 to 1 (the first
            // space) becomes its avatar span; unassigned text gets a colour span starting at 0
            // instead.
            setAssigneeContent(from, this@setFlowTransitionView, start = 0, end = 1)

            // Example: after "  Alice" the length is 7, so the three spaces take indices 7 to 9
            // and the arrow span covers only index 8, the middle space, ending at 9.
            val tabStartIndex = length
            val tabEndIndex = tabStartIndex + 1
            append("   ")
            setSpan(drawable, tabEndIndex, tabEndIndex + 1, 0)

            // Continuing the example, the "to" text starts at index 10 = arrow end + 1, so its
            // avatar span covers 10 to 11, the first of its two leading spaces.
            setAssigneeContent(
                to,
                this@setFlowTransitionView,
                start = getSpanEnd(drawable) + 1,
                end = getSpanEnd(drawable) + 2
            )
        }
    }

    private fun SpannableStringBuilder.setAssigneeContent(
        content: HistoryValue?,
        parent: FieldView,
        start: Int,
        end: Int
    ) {
        when (content) {
            is HistoryValue.AssigneeValue -> {
                // The two spaces give the avatar span a character to cover at start..end and leave
                // one space before the name.
                append("  " + content.formattedValue)
                val imageModel = getImageModel(content.avatarUrl)
                val defaultSpan = CenteredImageSpan(
                    parent.context,
                    JiraR.drawable.jira_ic_user_avatar_default,
                    DynamicDrawableSpan.ALIGN_BASELINE
                )
                // Reassigned by the load callbacks; the default span is attached first, below, so
                // an avatar shows before loading finishes.
                var span: CenteredImageSpan = defaultSpan

                // Avatar is loaded off the main thread; the default avatar span stays until it arrives
                Single.fromCallable {
                    with(parent) {
                        // Loads a circular bitmap at a square size picked by getAvatarSize.
                        context.loadImage(imageModel, transformation = Transformation.Circular)
                            .asBitmap(Size.Modified(getAvatarSize(parent), getAvatarSize(parent)))
                    }
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        span = when (result) {
                            is Result.Success -> CenteredImageSpan(parent.context, result.value, DynamicDrawableSpan.ALIGN_BASELINE)
                            is Result.Error -> defaultSpan
                        }
                        // Attaches the loaded span over the same range and reassigns the builder
                        // so transitionTv shows the new avatar.
                        this@setAssigneeContent.setSpan(span, start, end, 0)
                        this@HistoryAssigneeFieldContainer.binding?.transitionTv?.text = this@setAssigneeContent }, {
                        // A failed load attaches the default avatar over the same range.
                        span = defaultSpan
                        this@setAssigneeContent.setSpan(span, start, end, 0)
                        this@HistoryAssigneeFieldContainer.binding?.transitionTv?.text = this@setAssigneeContent
                    })
                // Runs right after subscribing, before any callback, so the default avatar and
                // name appear at once.
                this@setAssigneeContent.setSpan(span, start, end, 0)
                this@HistoryAssigneeFieldContainer.binding?.transitionTv?.text = this@setAssigneeContent
            }
            else -> {
                // Any other value, null included, shows the localized default assignee text in the
                // secondary colour.
                val unAssignedText =
                    parent.resources.getString(R.string.issue_assignee_content_default)
                append(unAssignedText)
                // The colour covers exactly the appended text from start; the end argument is not
                // used in this branch.
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            parent.context,
                            R.color.secondary_content_color
                        )
                    ),
                    start,
                    start + unAssignedText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding?.transitionTv?.text = this@setAssigneeContent
            }
        }
    }

    /**
     * A null URL gives the bundled default avatar resource instead of a remote image.
     */
    private fun getImageModel(avatarUrl: String?): ImageModel {
        return if (avatarUrl != null) {
            ImageModel.URL(avatarUrl, null)
        } else {
            ImageModel.Resource(JiraR.drawable.jira_ic_user_avatar_default)
        }
    }

    private fun getAvatarSize(parent: FieldView): Int {
        // Tablets use the LARGE size, other devices XXLARGE.
        return if (parent.resources.getBoolean(InfraUiR.bool.is_tablet)) ImageSize.LARGE.size else ImageSize.XXLARGE.size
    }
}

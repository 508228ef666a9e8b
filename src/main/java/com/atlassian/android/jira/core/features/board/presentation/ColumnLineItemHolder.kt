/*
 * Binds the rows of a board column in a RecyclerView: issue cards, pending-create cards, the two
 * empty states, swimlane section headers, the inline-create footer and drag drop targets. Each
 * holder exposes a bind method for its own RowModel subtype and rebinds every view on each call,
 * because the adapter reuses holders across rows. User actions leave through small nested Delegate
 * interfaces, so the holders never change board state themselves. The issue card sends its raw
 * touch events to a gesture detector for long presses. Its cover image is handed to a loader that
 * bind sets and recycle clears.
 */
package com.atlassian.android.jira.core.features.board.presentation

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils
import com.atlassian.android.jira.core.common.internal.util.android.dimenFor
import com.atlassian.android.jira.core.common.internal.util.android.dimenInPxFor
import com.atlassian.android.jira.core.common.internal.util.android.views.hideAssetInLandscape
import com.atlassian.android.jira.core.common.internal.util.image.load
import com.atlassian.android.jira.core.common.internal.util.image.loadCircularAvatar
import com.atlassian.android.jira.core.common.internal.util.`object`.isNotNullOrEmpty
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.features.board.data.BoardChildMetadata
import com.atlassian.android.jira.core.features.board.data.BoardIssue
import com.atlassian.android.jira.core.features.board.data.BoardIssueDevStatus
import com.atlassian.android.jira.core.features.board.data.BoardIssueExtraField
import com.atlassian.android.jira.core.features.board.data.BoardIssueParent
import com.atlassian.android.jira.core.features.board.data.BoardIssuePriority
import com.atlassian.android.jira.core.features.board.data.BoardIssueType
import com.atlassian.android.jira.core.features.board.data.SwimlaneStrategyId
import com.atlassian.android.jira.core.features.board.databinding.ViewColumnEmptySprintBinding
import com.atlassian.android.jira.core.features.board.databinding.ViewColumnFooterBinding
import com.atlassian.android.jira.core.features.board.databinding.ViewColumnIssueItemBinding
import com.atlassian.android.jira.core.features.board.databinding.ViewColumnNoIssuesBinding
import com.atlassian.android.jira.core.features.board.databinding.ViewColumnSectionHeaderBinding
import com.atlassian.android.jira.core.features.board.databinding.ViewDaysInColumnBinding
import com.atlassian.android.jira.core.features.board.databinding.ViewIssueDropTargetBinding
import com.atlassian.android.jira.core.features.board.inlinecreate.BoardInlineCreateController
import com.atlassian.android.jira.core.features.board.inlinecreate.InlineCreateMediaViewModelInterface
import com.atlassian.android.jira.core.features.board.inlinecreate.column.IssueEditor
import com.atlassian.android.jira.core.features.board.inlinecreate.column.IssueEditorFocusHelper
import com.atlassian.android.jira.core.features.board.media.CoverImageLoader
import com.atlassian.android.jira.core.features.board.presentation.groupby.SectionIcon
import com.atlassian.android.jira.core.features.board.presentation.groupby.SectionName
import com.atlassian.android.jira.core.features.board.presentation.state.BoardInlineCreateEditingState
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.module.atlaskit.components.BadgeView
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView
import com.atlassian.mobilekit.module.atlaskit.components.TagView
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView
import com.google.android.flexbox.FlexboxLayout
import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.ceil
import org.joda.time.LocalDate

/**
 * Base of the closed set of column row holders, so an adapter can match on the subtype. The
 * recycle hook lets a holder drop per-row resources before reuse.
 */
sealed class ColumnLineItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * No-op by default. Only the issue card overrides it here, to let go of its cover image.
     */
    open fun recycle() {
    }

    /**
     * Card for one board issue, also reused for an issue that is still being created. Every bindX
     * helper sets both content and visibility, so values from the previous row never stay behind
     * after a rebind.
     */
    class BoardIssueViewHolder(binding: ViewColumnIssueItemBinding, private val delegate: Delegate) : ColumnLineItemHolder(binding.root) {
        private val flagIv: ImageView = binding.flagIv
        private val keyTv: SecureTextView = binding.keyTv
        private val summaryTv: SecureTextView = binding.summaryTv
        private val issueTypeIv: ImageView = binding.issueTypeIv
        private val assigneeIv: ImageView = binding.assigneeIv
        private val epicTv: TagView = binding.epicTv
        private val parentLv: LozengeView = binding.parentLv
        private val dueDateLv: LozengeView = binding.dueDateLv
        private val childIssuesTv: SecureTextView = binding.childIssuesTv
        private val estimateTv: BadgeView = binding.estimateTv
        private val labelContainer: FlexboxLayout = binding.labelContainer
        private val cardColorContainer: View = binding.cardColorAccent
        private val priorityIv: ImageView = binding.priorityIv
        private val daysInColumnContainer: ViewDaysInColumnBinding = binding.daysInColumnContainer
        private val checkmarkIv: ImageView = binding.checkmarkIv
        private val devStatusIv: ImageView = binding.devStatusIv
        private val extraFieldsTv: SecureTextView = binding.extraFieldsTv

        /**
         * Its callback is replaced on every bind so that it reports this holder and the current
         * row. The pending-issue bind sets it to null.
         */
        private val onLongClickListener = OnLongClickListener()
        /**
         * Fed every touch event on the card by the touch listener set in init, and reports long
         * presses to onLongClickListener.
         */
        private val gestureDetector = GestureDetector(itemView.context, onLongClickListener)
        /**
         * Owns the card's cover image view. A row's image reaches it through its coverImage
         * property, which is cleared again in recycle and in the pending bind.
         */
        private val coverImageLoader = CoverImageLoader(binding.coverImage, delegate)

        init {
            // The listener returns the detector's result. When that is true, the card's own
            // onTouchEvent, and with it the click listener, does not receive that event.
            itemView.setOnTouchListener { _, event ->
                gestureDetector.onTouchEvent(event)
            }

            // clip the card to its background outline
            itemView.clipToOutline = true
            itemView.outlineProvider = ViewOutlineProvider.BACKGROUND
            // draw the card in a hardware layer
            itemView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }

        /**
         * Clears the cover image so a reused card cannot show the previous issue's cover.
         */
        override fun recycle() {
            coverImageLoader.coverImage = null
        }

        /**
         * Fills the card from a loaded issue. The long-press and click handlers are rebuilt here
         * rather than in init because they must capture the current model.
         */
        fun bind(model: RowModel.IssueModel) {
            // The touch point is passed on with this holder, so the delegate can start an
            // interaction at the pressed position.
            onLongClickListener.onLongClick = { touchPointX, touchPointY ->
                delegate.onIssueLongClick(this, touchPointX, touchPointY)
            }
            val issue = model.issue

            keyTv.text = issue.key
            summaryTv.text = issue.summary

            bindFlag(issue.flagged)
            bindIssueType(issue.issueType)
            bindAssignee(issue)
            bindEpic(issue)
            bindLabels(issue.labels, model.filteredLabels)
            bindDueDate(issue.dueDate)
            bindEstimate(issue)
            bindParent(issue.parent)
            bindChildMetadata(issue.childMetadata)
            bindCardColor(issue.cardColor)
            bindPriority(issue.priority)
            bindDaysInColumn(issue.daysInColumn)
            bindCheckmark(issue.isDone)
            bindDevStatus(issue.devStatus)
            bindExtraFields(issue.extraFields)

            itemView.setOnClickListener { delegate.onIssueClicked(model) }
            // Set after all other fields, so the loader receives this row's image only once the
            // card content is in place.
            coverImageLoader.coverImage = model.coverImage
        }

        /**
         * Binds a card for an issue still being created. It has no loaded BoardIssue, so only the
         * fields the pending model carries are shown, and long press is turned off.
         */
        fun bind(model: RowModel.PendingCreateIssueModel) {
            // A pending card never has a cover, so any image left from a recycled issue card is
            // removed.
            coverImageLoader.coverImage = null
            onLongClickListener.onLongClick = null

            summaryTv.text = model.summary
            // The key stays hidden until the pending model has an issue with a key attached.
            ViewUtils.visibleIf(model.issue != null, keyTv)
            keyTv.text = model.issue?.issueKey

            bindFlag(model.flagged)
            bindIssueType(model.issueType)
            // The assignee avatar comes from the pending model's userAvatar and follows the same
            // null-means-hidden rule as loaded issues.
            bindAvatar(model.assignee?.userAvatar)

            // Estimates and epic tags are not shown for pending issues, so both are hidden
            // explicitly to clear recycled state.
            epicTv.visibility = View.GONE
            bindParent(model.issueParent)
            bindChildMetadata(null)
            estimateTv.visibility = View.GONE

            // Clicking does nothing until an issue id exists, because let skips the call when the
            // id is null. After that it uses the id-based delegate overload.
            itemView.setOnClickListener { model.issue?.issueId?.let(this.delegate::onIssueClicked) }

            // Pending labels are passed as the highlighted set with no other labels, so they all
            // appear as blue tags and the "+N" text is never added. With no labels, this call only
            // clears earlier tags.
            bindLabels(emptySet(), model.labels.toList())

            // Forces the card visible, whatever visibility the recycled view had before.
            itemView.visibility = View.VISIBLE
        }

        /**
         * Shows the story-point badge only when the issue has an estimate. Values are capped at
         * the top, floored to "0" at the bottom, and otherwise printed without a needless
         * fraction.
         */
        private fun bindEstimate(issue: BoardIssue) {
            val storyPoint = issue.storyPoints

            ViewUtils.visibleIf(storyPoint != null, estimateTv)
            if (storyPoint != null) {
                // The upper check truncates first. Any value whose integer part reaches the
                // maximum shows the max-estimate string instead of a number.
                if (storyPoint.toInt() >= MAX_DISPLAYBLE_ESTIMATE) {
                    estimateTv.text = itemView.context.getString(R.string.max_displayble_story_point_estimate)
                } else if (storyPoint < MIN_DISPLAYBLE_ESTIMATE) {
                    estimateTv.text = "0"
                } else {
                    // Whole values print as integers, so 5.0 shows "5". Fractional values go to
                    // formatStoryPoint, so 2.5 shows "2.5".
                    val roundedStoryPoint = if (storyPoint == ceil(storyPoint)) {
                        storyPoint.toInt().toString()
                    } else {
                        formatStoryPoint(storyPoint)
                    }
                    estimateTv.text = roundedStoryPoint
                }
            }
        }

        /**
         * Uses the default locale's decimal separator, so 2.5 may print as "2,5". A value such as
         * 1.23456 is rounded to "1.235".
         */
        private fun formatStoryPoint(storyPoint: Float): String {
            // up to three decimal places, without trailing zeros
            val decimalFormat = DecimalFormat("#.###")

            return decimalFormat.format(storyPoint)
        }

        /**
         * Rebuilds the label tags. Every filteredLabels entry is added first as a highlighted tag,
         * then the remaining labels follow as standard tags until the MAX_LABELS_PER_ROW limit,
         * where a "+N" text replaces the rest. Example: 2 filtered and 20 other labels give an
         * offset of 3, so standard tags are added for i = 0 to 12 and at i = 13 the text shows 20
         * - 13 = 7.
         */
        private fun bindLabels(labels: Set<String>, filteredLabels: List<String>) {
            val container = labelContainer ?: return

            // Removes everything from the first TagView to the end, which includes any earlier
            // "+N" text. That text only ever follows tags, so it cannot survive a rebind.
            val firstTagIndex = container.children.indexOfFirst { it is TagView }
            if (firstTagIndex > -1) {
                container.removeViews(firstTagIndex, container.childCount - firstTagIndex)
            }

            // label containing the selected labels and unfiltered remaining labels
            filteredLabels.forEach { container.addView(createTagView(it, TagView.Appearance.blueLight)) }

            // get the display label from the original label list which were NOT filtered
            val noneFilteredLabels = labels.filter { it !in filteredLabels }

            // offset for the "+ more" text: the count of filtered labels plus 1
            val moreTextOffsetIndex = filteredLabels.size + 1

            // determine the maximum number of labels to be displayed by label count
            noneFilteredLabels.forEachIndexed { i: Int, label: String ->
                if (i + moreTextOffsetIndex > MAX_LABELS_PER_ROW) {
                    // Reached only when at least one non-filtered label would go past the limit.
                    // The text shows how many non-filtered labels were left out, starting from
                    // index i.
                    container.addView(SecureTextView(itemView.context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        // The board_labels_text string is expected to hold one format placeholder
                        // for the hidden count.
                        text =
                            itemView.context.getString(R.string.board_labels_text).format(noneFilteredLabels.size - i)
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            itemView.context.dimenFor(R.dimen.text_size_small).value
                        )
                        gravity = Gravity.CENTER_VERTICAL
                    })
                    // Leaves the whole function, so no tags are added after the "+N" text and it
                    // stays the last child.
                    return
                }
                // Filtered labels are never capped. If filteredLabels alone reaches the limit, the
                // first non-filtered label already triggers the "+N" text.
                container.addView(createTagView(label, TagView.Appearance.standard))
            }
        }

        /**
         * The epic tag is shown only when the issue has an epic and no parent. When both exist,
         * only the parent lozenge from bindParent appears.
         */
        private fun bindEpic(issue: BoardIssue) {
            val epic = issue.epic
            val epicParent = issue.parent
            // The !! below relies on showEpic having checked epic for null.
            val showEpic = epic != null && epicParent == null

            ViewUtils.visibleIf(showEpic, epicTv)
            if (showEpic) {
                JiraViewUtils.setEpicOnView(epicTv, epic!!.name, epic.key, epic.color)
            }
        }

        /**
         * Builds one label tag with the same internal margin on its right and bottom sides, so
         * tags wrapped by the FlexboxLayout are spaced in both directions.
         */
        private fun createTagView(label: String, appearance: TagView.Appearance): TagView {
            return TagView(itemView.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Margins are in pixels, truncated from the dimension resource value.
                    setMargins(
                        0,
                        0,
                        itemView.context.resources.getDimension(R.dimen.boards_issue_internal_horizontal_margin).toInt(),
                        itemView.context.resources.getDimension(R.dimen.boards_issue_internal_horizontal_margin).toInt()
                    )
                }
                text = label
                this.appearance = appearance
            }
        }

        /**
         * A null parent hides the lozenge. Otherwise its summary, key and color are applied
         * through JiraViewUtils.
         */
        private fun bindParent(issueParent: BoardIssueParent?) {
            ViewUtils.visibleIf(issueParent != null, parentLv)
            if (issueParent != null) {
                JiraViewUtils.setParentOnView(parentLv, issueParent.summary, issueParent.key, issueParent.color)
            }
        }

        /**
         * Shows the due date as an upper-cased day and short month. A date after today is grey.
         * Today or an earlier date uses the REMOVED appearance and the expired icon tint.
         */
        private fun bindDueDate(dueDate: LocalDate?) {
            ViewUtils.visibleIf(dueDate != null, dueDateLv)
            if (dueDate == null) {
                return
            }

            // Joda formats with the default locale, and the result is upper-cased with the same
            // locale. An issue due on 5 March shows something like "05 MAR".
            val dateString = dueDate.toString("dd MMM")?.uppercase(Locale.getDefault()) ?: return

            // The comparison is strict, so an issue due today already takes the expired styling.
            // Only the first compound drawable, if present, is tinted.
            val appearance = if (dueDate > LocalDate.now()) {
                dueDateLv.compoundDrawables.firstOrNull()?.setTint(ContextCompat.getColor(itemView.context, R.color.due_date_icon))
                LozengeView.Appearance.GREY
            } else {
                dueDateLv.compoundDrawables.firstOrNull()
                    ?.setTint(ContextCompat.getColor(itemView.context, R.color.due_date_icon_expired))
                LozengeView.Appearance.REMOVED
            }

            dueDateLv.text = dateString
            dueDateLv.appearance = appearance
        }

        /**
         * Shows completed versus total child issues. It is hidden when there is no metadata, no id
         * list, or an empty id list.
         */
        private fun bindChildMetadata(childMetadata: BoardChildMetadata?) {
            val ids = childMetadata?.ids
            // The total shown is the size of the id list, not a separate count field.
            if (childMetadata != null && ids != null && ids.isNotEmpty()) {
                childIssuesTv.visibility = View.VISIBLE
                childIssuesTv.text = itemView.resources.getString(R.string.board_child_issues_count, childMetadata.complete, ids.size)
            } else {
                childIssuesTv.visibility = View.GONE
            }
        }

        /**
         * Always shown. The icon is loaded from the issue type's URL on every bind.
         */
        private fun bindIssueType(issueType: BoardIssueType) {
            issueTypeIv.load(ImageModel.URL(issueType.iconUrl))
        }

        /**
         * Swaps the whole card background between flagged and normal drawables, and shows the flag
         * icon to match.
         */
        private fun bindFlag(flagged: Boolean) {
            if (flagged) {
                itemView.setBackgroundResource(R.drawable.jira_bg_board_flagged_issue_background)
                flagIv.visibility = View.VISIBLE
            } else {
                itemView.setBackgroundResource(R.drawable.jira_bg_board_issue_background)
                flagIv.visibility = View.GONE
            }
        }

        /**
         * Loaded issues use the assignee's avatarUrl, and pending ones pass their own avatar, both
         * through bindAvatar.
         */
        private fun bindAssignee(issue: BoardIssue) {
            bindAvatar(issue.assignee?.avatarUrl)
        }

        /**
         * Only null hides the avatar. Any other string, even an empty one, is handed to the
         * circular avatar loader.
         */
        private fun bindAvatar(avatarUrl: String?) {
            assigneeIv.visibility = if (avatarUrl == null) {
                View.GONE
            } else {
                assigneeIv.loadCircularAvatar(ImageModel.URL(avatarUrl))
                View.VISIBLE
            }
        }

        /**
         * Shows the side accent strip in the issue's card color, or hides it when the issue has
         * none.
         */
        private fun bindCardColor(cardColor: Int?) {
            cardColorContainer.visibility = if (cardColor == null) {
                View.GONE
            } else {
                cardColorContainer.setBackgroundColor(cardColor)
                View.VISIBLE
            }
        }

        private fun bindPriority(priority: BoardIssuePriority?) {
            priorityIv.visibility = if (priority == null) {
                View.GONE
            } else {
                priorityIv.load(ImageModel.URL(priority.iconUrl))
                View.VISIBLE
            }
        }

        /**
         * Shows up to four dots for how long the issue has been in its column. Dot index n uses
         * DaysInColumnDotColorData entry n to decide whether that dot is hidden and which color it
         * takes. A null count hides the whole group.
         */
        private fun bindDaysInColumn(daysInColumn: Int?) {
            // The order here must match the enum's declaration order, because values()[index]
            // pairs each dot with an entry. The enum needs at least four entries.
            val dots = listOf(
                    daysInColumnContainer.daysInColumnDot0,
                    daysInColumnContainer.daysInColumnDot1,
                    daysInColumnContainer.daysInColumnDot2,
                    daysInColumnContainer.daysInColumnDot3
            )

            daysInColumnContainer.root.visibility = if (daysInColumn == null) {
                View.GONE
            } else {
                // Each dot is colored on its own, so a dot whose thresholds are not yet reached is
                // hidden while earlier dots stay visible.
                dots.forEachIndexed { index, view ->
                    val color = calculateDotColor(daysInColumn, DaysInColumnDotColorData.values()[index])
                    setDotColorFor(view, color)
                }
                View.VISIBLE
            }
        }

        /**
         * A null color hides the dot. Otherwise the color is applied as a background tint, which
         * keeps the dot's drawable shape.
         */
        private fun setDotColorFor(daysInColumnDot: View, dotColor: Int?) {
            daysInColumnDot.visibility = if (dotColor == null) {
                View.GONE
            } else {
                daysInColumnDot.backgroundTintList = ColorStateList.valueOf(dotColor)
                View.VISIBLE
            }
        }

        /**
         * Maps a day count to one dot's color: null below the first range, first color inside it,
         * second color inside the second range, third color beyond it. Example with ranges 1..2
         * and 4..5: 0 gives null, 2 gives first, 3 gives null, 5 gives second, 8 gives third.
         */
        private fun calculateDotColor(daysInColumn: Int, daysInColumnDotColorData: DaysInColumnDotColorData): Int? {
            return when {
                // Values below the first range hide the dot.
                daysInColumn < daysInColumnDotColorData.firstColorRange.first -> null
                // Reached only for values above the first range, since lower values were handled
                // by the line before.
                daysInColumn !in daysInColumnDotColorData.firstColorRange ->
                    when {
                        daysInColumn in daysInColumnDotColorData.secondColorRange ->
                            ContextCompat.getColor(itemView.context, daysInColumnDotColorData.secondColor)
                        daysInColumn > daysInColumnDotColorData.secondColorRange.last ->
                            ContextCompat.getColor(itemView.context, daysInColumnDotColorData.thirdColor)
                        else -> null // daysInColumn lies between the first and second color ranges
                    }
                else -> ContextCompat.getColor(itemView.context, daysInColumnDotColorData.firstColor)
            }
        }

        /**
         * Reads flagIv's visibility, so it must run after bindFlag in the same bind. Otherwise it
         * would see the previous row's flag. A null isDone counts as not done.
         */
        private fun bindCheckmark(isDone: Boolean?) {
            // Do not show check mark if issue is flagged
            ViewUtils.visibleIf(isDone == true && flagIv.visibility == View.GONE, checkmarkIv)
        }

        /**
         * A null dev status hides the icon. Otherwise the icon shape and its tint are chosen
         * separately from the same status.
         */
        private fun bindDevStatus(devStatus: BoardIssueDevStatus?) {
            devStatusIv.visibility = if (devStatus == null) {
                View.GONE
            } else {
                setDevStatusIcon(devStatusIv, devStatus)
                setDevStatusColor(devStatusIv, devStatus)
                View.VISIBLE
            }
        }

        /**
         * COMMIT and BRANCH_OPEN have their own icons. Every other status uses the pull-request
         * icon.
         */
        private fun setDevStatusIcon(imageView: ImageView, devStatus: BoardIssueDevStatus) {
            val iconResId = when (devStatus) {
                BoardIssueDevStatus.COMMIT -> R.drawable.jira_ic_dev_status_commit
                BoardIssueDevStatus.BRANCH_OPEN -> R.drawable.jira_ic_dev_status_branch
                else -> R.drawable.jira_ic_dev_status_pull_request
            }
            imageView.setImageDrawable(ContextCompat.getDrawable(itemView.context, iconResId))
            // Records the drawable resource id on the view, so code holding the view can read back
            // which icon is shown through getTag.
            imageView.setTag(iconResId)
        }

        /**
         * Only merged and declined pull requests get a color of their own. Every other status is
         * tinted grey.
         */
        private fun setDevStatusColor(imageView: ImageView, devStatus: BoardIssueDevStatus) {
            val colorResId = when (devStatus) {
                BoardIssueDevStatus.PR_MERGED -> R.color.dev_status_green
                BoardIssueDevStatus.PR_DECLINED -> R.color.dev_status_red
                else -> R.color.dev_status_grey
            }
            imageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(itemView.context, colorResId)))
        }

        /**
         * Lists the extra fields one per line as "label: text". It is hidden for null or an empty
         * list.
         */
        private fun bindExtraFields(extraFields: List<BoardIssueExtraField>?) {
            extraFieldsTv.visibility = if (extraFields.isNotNullOrEmpty()) {
                // The elvis fallback only guards the nullable type, since this branch already
                // checked that the list is not null or empty.
                extraFieldsTv.text = extraFields?.joinToString(separator = "\n") { it.label + ": " + it.text } ?: ""
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        /**
         * Callbacks from issue cards. It also extends JiraUserEventTracker, so whatever receives
         * card events can also track user events.
         */
        interface Delegate : JiraUserEventTracker {
            /**
             * Used by pending cards, which only have the created issue's id.
             */
            fun onIssueClicked(issueId: Long)

            /**
             * Represent a board issue selected event.
             *
             * @param issue a [RowModel.IssueModel] representing the issue selected
             */
            fun onIssueClicked(issue: RowModel.IssueModel)

            /**
             * Receives the holder and the touch position in pixels, as reported by the gesture
             * listener.
             */
            fun onIssueLongClick(viewHolder: BoardIssueViewHolder, touchPointX: Int, touchPointY: Int)
        }
    }

    /**
     * Empty state for a column with no issues.
     */
    class BoardNoIssuesViewHolder(binding: ViewColumnNoIssuesBinding) : ColumnLineItemHolder(binding.root) {
        private val noBoardIssuesEsv: EmptyStateView = binding.emptyStateV

        fun bind(model: RowModel.EmptyCreate) {
            // The empty state shows only while no inline create is being edited, so it does not
            // compete with the editor in the same column.
            ViewUtils.visibleIf(model.inlineCreateEditingState == BoardInlineCreateEditingState.NotEditing, noBoardIssuesEsv)

            // Padding is set again on each bind: left and bottom from dimension resources, with
            // top and right kept from the current padding.
            val horizontalMargin = itemView.dimenInPxFor(R.dimen.boards_issue_horizontal_padding).value
            itemView.setPadding(
                horizontalMargin,
                itemView.paddingTop,
                itemView.paddingRight,
                itemView.dimenInPxFor(R.dimen.boards_no_issues_esv_top_padding).value
            )

            noBoardIssuesEsv.bind(
                R.drawable.jira_ic_empty_boards,
                R.string.boards_no_issues_heading,
                R.string.boards_no_issues_body
            )
        }
    }

    /**
     * Empty state shown when the board has no active sprint. When the backlog is enabled, it also
     * offers a backlog link.
     */
    class BoardEmptySprintViewHolder(binding: ViewColumnEmptySprintBinding, private val delegate: Delegate) : ColumnLineItemHolder(binding.root) {
        private val noSprintBoardEsv: EmptyStateView = binding.boardEmptySprintEsv
        private val noSprintBoardContainer: LinearLayout = binding.boardViewBacklog

        fun bind(model: RowModel.EmptySprint) {
            // Hidden while an inline create is being edited, like the no-issues state.
            ViewUtils.visibleIf(model.inlineCreateEditingState == BoardInlineCreateEditingState.NotEditing, noSprintBoardEsv)
            val horizontalMargin = itemView.dimenInPxFor(R.dimen.boards_issue_horizontal_padding).value
            itemView.setPadding(
                horizontalMargin,
                itemView.paddingTop,
                itemView.paddingRight,
                itemView.dimenInPxFor(R.dimen.boards_no_issues_esv_top_padding).value
            )
            // Applied before binding content, so the illustration is hidden in landscape.
            noSprintBoardEsv.hideAssetInLandscape()

            // Both branches use the same icon and heading. Only the body string changes with
            // whether the backlog is enabled.
            if (model.isBacklogEnabled) {
                noSprintBoardEsv.bind(
                    R.drawable.jira_ic_board_transition,
                    R.string.board_no_sprints_empty_state_heading,
                    R.string.board_no_sprints_empty_state_body
                )
            } else {
                noSprintBoardEsv.bind(
                    R.drawable.jira_ic_board_transition,
                    R.string.board_no_sprints_empty_state_heading,
                    R.string.board_no_backlog_empty_state_body
                )
            }

            // The listener on the next line is set either way, but it can only fire while the
            // container is visible, that is, when the backlog is enabled.
            ViewUtils.visibleIf(model.isBacklogEnabled, noSprintBoardContainer)
            // Forwards the tap without arguments. Navigating to the backlog is left to the
            // delegate.
            noSprintBoardContainer.setOnClickListener { delegate.onEmptyStateViewBacklogClicked() }

        }

        interface Delegate {
            fun onEmptyStateViewBacklogClicked()
        }
    }

    /**
     * Header row of a swimlane section, showing its icon, name, issue count and collapse state.
     * Depending on the swimlane strategy, it has either two separate touch targets or one
     * whole-row tap.
     */
    class SectionHeaderViewHolder(binding: ViewColumnSectionHeaderBinding, private val delegate: Delegate) : ColumnLineItemHolder(binding.root) {
        private val sectionHeaderIv: ImageView = binding.sectionHeaderIv
        private val sectionHeaderNameTv: SecureTextView = binding.sectionHeaderNameTv
        private val sectionIssueCountTv: SecureTextView = binding.sectionIssueCountTv
        private val sectionCollapsedStateIv: ImageView = binding.sectionCollapsedStateIv
        private val titleTouchTarget: View = binding.titleTouchTarget
        private val collapseTouchTarget: View = binding.collapseTouchTarget

        /**
         * The count is shown as a plain integer. Click handling is rebuilt on each bind because
         * the strategy can differ between rows.
         */
        fun bind(model: RowModel.SectionHeader) {
            sectionIssueCountTv.text = model.issueCount.toString()
            sectionCollapsedStateIv.setImageState(if (model.isCollapsed) EXPANDED_STATE else COLLAPSED_STATE, false)
            bindClickListener(model)
            bindIcon(model.icon)
            bindName(model)
        }

        /**
         * Header rows for epic, parent and child strategies get two targets: the collapse area
         * toggles the section and the title opens it. Every other header, including "all other",
         * toggles on a tap anywhere on the row.
         */
        private fun bindClickListener(model: RowModel.SectionHeader) {
            val section = model as? RowModel.SectionHeader.Section
            when (section?.strategyId) {
                // An AllOther header, or any non-Section header, makes section null. It therefore
                // falls to the else branch, which keeps the !! below from ever seeing null.
                SwimlaneStrategyId.Epic, SwimlaneStrategyId.IssueChildren, SwimlaneStrategyId.ParentChild, SwimlaneStrategyId.IssueParent -> {
                    itemView.setOnClickListener(null)
                    collapseTouchTarget.setOnClickListener { delegate.onSectionHeaderClicked(model.id) }
                    // Calling setOnClickListener also makes the view clickable again, undoing the
                    // isClickable = false that the else branch may have left on a recycled holder.
                    titleTouchTarget.setOnClickListener { delegate.onSectionClicked(section!!) }
                }
                else -> {
                    // Listeners are cleared and clickability turned off, so the inner targets stop
                    // taking touches and taps reach the row listener.
                    collapseTouchTarget.setOnClickListener(null)
                    collapseTouchTarget.isClickable = false
                    titleTouchTarget.setOnClickListener(null)
                    titleTouchTarget.isClickable = false
                    itemView.setOnClickListener { delegate.onSectionHeaderClicked(model.id) }
                }
            }
        }

        /**
         * A Section takes its name from its SectionName. The catch-all header uses a fixed string
         * resource.
         */
        private fun bindName(model: RowModel.SectionHeader) {
            val name = when (model) {
                is RowModel.SectionHeader.Section -> getSectionName(model.name)
                is RowModel.SectionHeader.AllOther -> itemView.resources.getString(R.string.boards_all_other_swimlane_name)
            }
            sectionHeaderNameTv.text = name
        }

        /**
         * An epic without a label gets a formatted placeholder built from its key rather than an
         * empty name.
         */
        private fun getSectionName(sectionName: SectionName): String {
            return when (sectionName) {
                is SectionName.Name -> sectionName.name
                is SectionName.UnlabelledEpicName -> itemView.resources.getString(R.string.field_view_epic_unlabelled, sectionName.epicKey)
            }
        }

        /**
         * Hides the icon only for NoIcon. Avatars load as circles, plain icons load from their
         * URL, and epics show a rounded rectangle tinted with the epic's color.
         */
        private fun bindIcon(icon: SectionIcon) {
            ViewUtils.visibleIf(icon !is SectionIcon.NoIcon, sectionHeaderIv)
            when (icon) {
                is SectionIcon.AssigneeIcon -> {
                    sectionHeaderIv.loadCircularAvatar(ImageModel.URL(icon.avatarUrl))
                }
                is SectionIcon.Icon -> {
                    sectionHeaderIv.load(ImageModel.URL(icon.iconUrl))
                }
                is SectionIcon.EpicIcon -> {
                    // mutate gives this view its own drawable state, so tinting does not change
                    // the shared rounded-rect drawable used elsewhere.
                    val epicBackgroundDrawable = itemView.resources.getDrawable(R.drawable.jira_bg_rounded_rect, itemView.context.theme).mutate()
                    DrawableCompat.setTint(epicBackgroundDrawable, JiraViewUtils.getEpicColorFromString(icon.color, itemView.context))
                    sectionHeaderIv.setImageDrawable(epicBackgroundDrawable)
                }
                // Nothing to load, since the view was already hidden above.
                SectionIcon.NoIcon -> Unit
            }
        }

        interface Delegate {
            fun onSectionHeaderClicked(swimlaneId: String)

            fun onSectionClicked(section: RowModel.SectionHeader.Section)
        }
    }

    /**
     * Column footer holding the inline issue creator. All of the editing behaviour is in
     * BoardInlineCreateController.
     */
    class InlineCreateViewHolder(
        binding: ViewColumnFooterBinding,
        issueEditor: IssueEditor,
        issueEditorFocusHelper: IssueEditorFocusHelper,
        delegate: BoardInlineCreateController.Delegate,
        inlineCreateMediaViewModel: InlineCreateMediaViewModelInterface
    ) : ColumnLineItemHolder(binding.root) {
        /**
         * One controller per holder, made once. It keeps the binding, editor, focus helper and
         * media view model for as long as the holder exists.
         */
        private val inlineCreateController = BoardInlineCreateController(binding, issueEditor, issueEditorFocusHelper, inlineCreateMediaViewModel, delegate)

        fun bind(model: RowModel.InlineCreate) {
            inlineCreateController.bind(model.inlineCreateModel)
        }
    }

    /**
     * Empty space that marks where a dragged issue would land.
     */
    class DropTargetViewHolder(binding: ViewIssueDropTargetBinding) : ColumnLineItemHolder(binding.root) {
        fun bind(model: RowModel.IssueDropTarget) {
            // The model's height is written straight into the existing layout params, which sizes
            // the gap for the dragged card.
            itemView.layoutParams.height = model.height
        }
    }

    /**
     * Shared by every holder in the hierarchy, and private to this file.
     */
    private companion object {
        /**
         * Limits how many standard label tags plus highlighted ones may precede the "+N" text.
         * Highlighted labels are still all shown, even past this number.
         */
        private const val MAX_LABELS_PER_ROW = 15
    }
}

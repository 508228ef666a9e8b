/*
 * Renders one backlog issue row and routes user actions to a listener. bind copies the item's
 * issue data into the inflated layout and works out the rank flags. It also decides whether the
 * status lozenge shows and the key is struck through, based on the status category and whether the
 * containing sprint is active. The context menu, built only for rankable items, reads the item and
 * flags stored by bind, so bind must run before the menu opens. The listener is read at click
 * time, so it may be set before or after bind.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.ContextMenu

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewBacklogIssueItemBinding
import com.atlassian.android.jira.core.common.internal.presentation.drag.DragAndSwipeItemView
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils
import com.atlassian.android.jira.core.common.internal.util.android.dimenFor
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.atlassian.android.jira.core.common.internal.util.image.load
import com.atlassian.android.jira.core.common.internal.util.image.loadCircularAvatar
import com.atlassian.android.jira.core.common.internal.util.`object`.ConversionUtils
import com.atlassian.android.jira.core.features.backlog.data.BacklogEpic
import com.atlassian.android.jira.core.features.backlog.data.BacklogIssue
import com.atlassian.android.jira.core.features.backlog.data.BacklogIssueEstimation
import com.atlassian.android.jira.core.features.backlog.data.BacklogIssueStatus
import com.atlassian.android.jira.core.features.backlog.data.BacklogItem
import com.atlassian.android.jira.core.features.issue.common.field.text.status.DisplayStatusCategory
import com.atlassian.android.jira.core.features.sprints.data.Sprint
import com.atlassian.android.jira.core.features.sprints.data.SprintState
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.ImageModel.Resource
import com.atlassian.mobilekit.datakit.imageloader.ImageModel.URL
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView

import java.text.DecimalFormat

class BacklogIssueItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), DragAndSwipeItemView {

    /**
     * Inflates the row layout into this view; every child view used below comes from this binding.
     */
    private val binding: ViewBacklogIssueItemBinding = ViewBacklogIssueItemBinding.inflate(layoutInflater, this)

    /**
     * The three padding dimensions are resolved through delegates and applied once in init.
     */
    private val left by dimenFor(R.dimen.backlog_issue_left_padding)

    private val right by dimenFor(R.dimen.backlog_issue_right_padding)

    private val vertical by dimenFor(R.dimen.backlog_issue_vertical_padding)

    private val keyTextColor by themeAttributeColorFor(R.attr.secondaryContentColor)

    /**
     * Set only by bind; onCreateContextMenu reads it, so opening the menu before any bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var backlogIssue: BacklogItem.IssueItem

    /**
     * Null until the first bind, then holds the last bound issue, which getIssue returns.
     */
    private var issueForTesting: BacklogIssue? = null
    /**
     * Both flags are recomputed on every bind from the item's rankOptions and decide whether the
     * top and bottom menu entries are added.
     */
    private var canRankOnTop = false
    private var canRankOnBottom = false

    init {
        // Rows fill the parent's width and size their height to their content.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        setBackgroundResource(R.drawable.jira_bg_backlog_issue_item)
        setPadding(left.toInt(), vertical.toInt(), right.toInt(), vertical.toInt())
    }

    override fun onCreateContextMenu(menu: ContextMenu) {
        super.onCreateContextMenu(menu)
        // Items that are not rankable get no extra menu entries, matching the hidden drag handle
        // set in bind.
        if (backlogIssue.isRankable) {
            createRankableMenu(menu)
        }
    }

    fun getIssue() = issueForTesting

    fun bind(backlogIssue: BacklogItem.IssueItem) {
        val issue = backlogIssue.issue
        issueForTesting = issue
        this.backlogIssue = backlogIssue
        canRankOnTop = backlogIssue.rankOptions.contains(BacklogItem.IssueItem.BacklogRank.TOP)
        canRankOnBottom = backlogIssue.rankOptions.contains(BacklogItem.IssueItem.BacklogRank.BOTTOM)

        val icon = issue.issueType.icon
        if (icon != null) {
            binding.issueType.load(URL(icon))
        }
        binding.key.setText(issue.key)
        binding.summary.setText(ConversionUtils.notNull(issue.summary))

        // The priority view is visible whenever a priority exists, even if that priority has no
        // icon URL to load.
        binding.priority.isVisible = issue.priority != null
        issue.priority?.iconUrl?.let {
            binding.priority.load(URL(it))
        }

        val epic: BacklogEpic? = issue.epic
        epic?.let {
            JiraViewUtils.setEpicOnView(binding.epic, it.name, it.key, it.color)
        }
        binding.epicContainer.isVisible = epic != null

        binding.dragHandle.isVisible = backlogIssue.isRankable
        // Numeric estimates are reformatted, so "3.50" becomes "3.5" and "2.0" becomes "2". Text
        // that does not parse as a float is shown unchanged.
        binding.estimation.isVisible = backlogIssue.estimation !is BacklogIssueEstimation.Hidden
        binding.estimation.text = try {
            formatStoryPoint(backlogIssue.estimation.asString().toFloat())
        } catch (e: NumberFormatException) {
            backlogIssue.estimation.asString()
        }

        val status: BacklogIssueStatus = issue.status
        // sprintActive is true only when the item sits in a sprint container whose state matches
        // Active's state, ignoring case. For any other container, or a null state, it is false.
        val sprint: Sprint? = (backlogIssue.container as? BacklogItem.Container.SprintContainer)?.sprint
        val sprintActive = sprint?.state?.equals(SprintState.Active.state, ignoreCase = true) ?: false
        // A category key with no matching DisplayStatusCategory falls back to UNDEFINED, which
        // never shows the lozenge.
        var statusCategory = DisplayStatusCategory.values().find { status.category == it.key }
        if (statusCategory == null) {
            statusCategory = DisplayStatusCategory.UNDEFINED
        }
        // The lozenge appears only for in-progress or done issues inside an active sprint.
        val showStatus = when (statusCategory) {
            DisplayStatusCategory.IN_PROGRESS, DisplayStatusCategory.DONE -> sprintActive
            else -> false
        }
        // Only done issues in an active sprint get a struck-through key. The same color is passed
        // twice, so only the strike changes.
        val strikeThrough = statusCategory == DisplayStatusCategory.DONE && sprintActive

        binding.status.setText(status.name)
        // Appearance is chosen from the raw category string, independently of the
        // DisplayStatusCategory lookup above.
        binding.status.appearance = (
            when (status.category) {
                "indeterminate" -> LozengeView.Appearance.IN_PROGRESS
                "done" -> LozengeView.Appearance.SUCCESS
                else -> LozengeView.Appearance.DEFAULT
            }
        )
        binding.statusContainer.isVisible = showStatus
        JiraViewUtils.setStrikeThroughAndColorText(binding.key, keyTextColor, keyTextColor, strikeThrough)

        // The listener is looked up when the click happens. Focus is requested before the click is
        // reported, and nothing happens if no listener is set.
        setOnClickListener {
            listener?.requestFocus(this)
            listener?.onIssueItemClicked(backlogIssue.issue)
        }

        // Issues without an assignee picture get the bundled default avatar.
        binding.assigneeIv.loadCircularAvatar(getAssigneeIcon(issue))
    }

    /**
     * The pattern keeps up to three decimals and drops trailing zeros; for example, 1.23456
     * formats as "1.235".
     */
    private fun formatStoryPoint(storyPoints: Float): String {
        val df = DecimalFormat("#.###")
        return df.format(storyPoints)
    }

    private fun getAssigneeIcon(issue: BacklogIssue): ImageModel {
        return issue.assignee?.profilePicture?.let { URL(it) } ?: Resource(R.drawable.jira_ic_user_avatar_default)
    }

    /**
     * Entries are added in order: one per other sprint, then top, then bottom. Each handler
     * returns true only when a listener handled the click, and false otherwise.
     */
    private fun createRankableMenu(menu: ContextMenu) {
        backlogIssue.otherSprints.forEach { sprint ->
            val menuString = resources.getString(R.string.action_move_to_sprint, sprint.name)
            menu.add(menuString).setOnMenuItemClickListener {
                listener?.let {
                    it.onMoveToSprintClicked(backlogIssue, sprint)
                    true
                } ?: false
            }
        }
        if (canRankOnTop) {
            menu.add(resources.getString(R.string.action_top_of_backlog))
                .setOnMenuItemClickListener {
                    listener?.let {
                        it.onMoveToTopOfBacklogClicked(backlogIssue)
                        true
                    } ?: false
                }
        }
        if (canRankOnBottom) {
            menu.add(resources.getString(R.string.action_bottom_of_backlog))
                .setOnMenuItemClickListener {
                    listener?.let {
                        it.onMoveToBottomOfBacklogClicked(backlogIssue)
                        true
                    } ?: false
                }
        }
    }

    private var listener: BacklogIssueListener? = null

    fun setListener(listener: BacklogIssueListener?) {
        this.listener = listener
    }

    /**
     * Receives row clicks, focus requests and the three move actions from the context menu.
     */
    interface BacklogIssueListener {
        fun onIssueItemClicked(issue: BacklogIssue)

        fun onMoveToSprintClicked(backlogIssue: BacklogItem.IssueItem, sprint: Sprint)

        fun onMoveToTopOfBacklogClicked(backlogIssue: BacklogItem.IssueItem)

        fun onMoveToBottomOfBacklogClicked(backlogIssue: BacklogItem.IssueItem)

        fun requestFocus(view: BacklogIssueItemView)
    }

    /**
     * Rows can be dragged up or down and swiped toward the end edge.
     */
    override val dragFlags: Int = ItemTouchHelper.UP or ItemTouchHelper.DOWN
    override val swipeFlags: Int = ItemTouchHelper.END
}

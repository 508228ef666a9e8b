/*
 * Renders one roadmap issue row in a reorderable list. bind fills the icon, summary, date range
 * and progress tracker from an IssueLineItem, shows a status lozenge only for the done category,
 * and sends the item's id to the click callback. Drag support has two parts: vertical-only drag
 * flags, and a handle whose touch-down calls a supplied callback. The handle is enabled only when
 * the item's canRank is true, so bind must run before drags are expected to start.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import com.atlassian.android.jira.core.common.internal.presentation.drag.DragItemView
import com.atlassian.android.jira.core.common.internal.util.android.dimenFor
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.image.load
import com.atlassian.android.jira.core.features.roadmap.R
import com.atlassian.android.jira.core.features.roadmap.databinding.ViewRoadmapIssueItemBinding
import com.atlassian.android.jira.core.features.roadmap.presentation.RoadmapLineItem.IssueLineItem
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView
import java.util.Locale

class RoadmapIssueItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DragItemView {
    /**
     * Passing this as the parent attaches the inflated children directly to this ConstraintLayout.
     */
    private val binding = ViewRoadmapIssueItemBinding.inflate(layoutInflater, this)
    private val leftPadding by dimenFor(R.dimen.roadmap_item_left_padding)
    private val rightPadding by dimenFor(R.dimen.roadmap_item_right_padding)
    private val verticalPadding by dimenFor(R.dimen.roadmap_item_vertical_padding)

    init {
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The same vertical padding is used on top and bottom; the dimension values are truncated
        // to whole pixels.
        setPadding(leftPadding.toInt(), verticalPadding.toInt(), rightPadding.toInt(), verticalPadding.toInt())
        setBackgroundResource(R.drawable.jira_bg_epic_item)
    }

    /**
     * Safe to call again on a recycled view: each bound child is reassigned on every call and the
     * lozenge is hidden for non-done items, so nothing shows through from a previous item.
     */
    fun bind(item: IssueLineItem, onEpicClicked: (String) -> Unit) {
        binding.issueTypeIv.load(ImageModel.URL(item.iconUrl))
        binding.summaryTv.text = item.summary
        binding.datesTv.text = formatDateText(item, context)
        // Only the "done" category shows the lozenge. Locale.ROOT keeps the uppercasing
        // independent of the device language.
        if ("done" == item.statusCategoryKey) {
            binding.statusLv.visibility = View.VISIBLE
            binding.statusLv.text = item.statusName.uppercase(Locale.ROOT)
            binding.statusLv.appearance = LozengeView.Appearance.SUCCESS
        } else {
            binding.statusLv.visibility = View.GONE
        }
        binding.progressTrackerV.bind(item.progressItem)
        setOnClickListener { onEpicClicked(item.id) }
        binding.dragHandleIv.isEnabled = item.canRank
    }

    /**
     * Only up and down drags are allowed; no swipe directions are declared.
     */
    override val dragFlags: Int get() = ItemTouchHelper.UP or ItemTouchHelper.DOWN

    @SuppressLint("ClickableViewAccessibility")
    fun setOnDragListener(onDrag: () -> Unit) {
        // Only ACTION_DOWN calls onDrag, so it fires once per gesture rather than on every move
        // event.
        binding.dragHandleIv.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                onDrag()
            }
            // Returning false leaves the touch event unconsumed, so it keeps being handled as if
            // no listener were set.
            false
        }
    }
}

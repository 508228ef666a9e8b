/*
 * Draws a horizontal bar split into done, in-progress and to-do segments whose widths follow the
 * counts of a ProgressItem. Each segment gets width 0 and a layout weight equal to its count, so
 * the LinearLayout shares the width in that ratio. The segment weights are only set in bind, so it
 * must be called before the bar shows proportions.
 */
package com.atlassian.android.jira.core.common.internal.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.atlassian.android.jira.core.base.databinding.ViewProgressTrackerBinding
import com.atlassian.android.jira.core.common.internal.data.ProgressItem
import com.atlassian.android.jira.core.common.internal.util.layoutInflater

internal class ProgressTrackerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(context, attributeSet, defStyle) {

    private val binding: ViewProgressTrackerBinding =
        ViewProgressTrackerBinding.inflate(layoutInflater, this, true)

    init {
        orientation = HORIZONTAL
        // Clips the child segments to this view's outline, so a rounded background shape also
        // rounds the segment ends.
        clipToOutline = true
    }

    fun bind(versionItem: ProgressItem) {
        binding.trackerDone.layoutParams = LayoutParams(
            0,
            LayoutParams.MATCH_PARENT,
            (versionItem.done?.takeIf { it > 0 } ?: 0).toFloat()
        )

        binding.trackerInProgress.layoutParams = LayoutParams(
            0,
            LayoutParams.MATCH_PARENT,
            (versionItem.inProgress?.takeIf { it > 0 } ?: 0).toFloat()
        )

        binding.trackerTodo.layoutParams = LayoutParams(
            0,
            LayoutParams.MATCH_PARENT,
            (versionItem.toDo?.takeIf { it > 0 } ?: 0).toFloat()
        )

        // When all three counts are exactly 0 (not null), every weight would be 0 and nothing
        // would fill the bar, so the to-do segment takes the full width instead.
        if (hasNoIssues(versionItem)) {
            binding.trackerTodo.layoutParams = LayoutParams(
                0,
                LayoutParams.MATCH_PARENT,
                1f
            )
        }
    }

    private fun hasNoIssues(progressItem: ProgressItem) =
        progressItem.done == 0 && progressItem.inProgress == 0 && progressItem.toDo == 0

}

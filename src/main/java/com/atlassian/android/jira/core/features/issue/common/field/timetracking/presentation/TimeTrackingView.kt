/*
 * Lays out a progress bar and two text lines that summarise a TimeTracking. bind fills the bar,
 * then picks one primary line by priority. It shows the remaining estimate on a second line only
 * when that line is enabled and the estimate is present, so the remaining estimate never appears
 * on both lines.
 */
package com.atlassian.android.jira.core.features.issue.common.field.timetracking.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.timetracking.data.TimeTracking
import com.atlassian.android.common.ui.utils.ViewUtils

/**
 * This must be wrapped by a parent [LinearLayout] to display correctly (the width to be specified)
 */
class TimeTrackingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val timeTrackingPb: TimeTrackingProgressBar
    private val timeTrackingPrimaryTv: TextView
    private val timeTrackingSecondaryTv: TextView

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL

        // Inflates into this layout and attaches the children, so the findViewById calls below can
        // find them.
        LayoutInflater.from(context).inflate(R.layout.view_time_tracking, this, true)

        timeTrackingPb = findViewById(R.id.timetracking_pb)
        timeTrackingPrimaryTv = findViewById(R.id.timetracking_primary_tv)
        timeTrackingSecondaryTv = findViewById(R.id.timetracking_secondary_tv)
    }

    fun bind(
        timeTracking: TimeTracking,
        enableSecondary: Boolean
    ) {
        timeTrackingPb.bind(timeTracking)

        // A null result clears the primary text rather than hiding the line.
        timeTrackingPrimaryTv.text = getPrimaryRenderedString(timeTracking, enableSecondary)

        // The secondary line is hidden when it is disabled or there is no remaining estimate. Its
        // text is updated only while it is shown.
        val displaySecondary = enableSecondary && timeTracking.remainingEstimate != null
        ViewUtils.visibleIf(displaySecondary, timeTrackingSecondaryTv)
        if (displaySecondary) {
            timeTrackingSecondaryTv.text =
                context.getString(
                    R.string.time_tracking_remaining, timeTracking.remainingEstimate
                )
        }
    }

    /**
     * Returns the text for the primary line, or null if there is nothing to show.
     */
    private fun getPrimaryRenderedString(
        timeTracking: TimeTracking,
        isSecondaryEnabled: Boolean
    ): String? =
        when {
            // Checks run in order. Time spent comes first, then the remaining estimate when no
            // secondary line shows it, then the no-time-logged message when only an original
            // estimate exists.
            timeTracking.timeSpent != null -> {
                context.getString(R.string.time_tracking_logged, timeTracking.timeSpent)
            }
            timeTracking.remainingEstimate != null && !isSecondaryEnabled -> {
                context.getString(
                    R.string.time_tracking_remaining, timeTracking.remainingEstimate
                )
            }
            timeTracking.originalEstimate != null -> {
                context.getString(R.string.time_tracking_no_time_logged)
            }
            else -> null
        }
}

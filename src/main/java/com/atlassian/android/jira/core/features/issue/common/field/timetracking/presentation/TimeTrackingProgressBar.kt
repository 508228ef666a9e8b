/*
 * Fills a progress bar with the share of work done, taken from the spent and remaining seconds of
 * a TimeTracking.
 */
package com.atlassian.android.jira.core.features.issue.common.field.timetracking.presentation

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import com.atlassian.android.jira.core.features.issue.common.field.timetracking.data.TimeTracking
import kotlin.math.roundToInt

class TimeTrackingProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    fun bind(timeTracking: TimeTracking) {
        progress = getProgress(timeTracking)
    }

    private fun getProgress(timeTracking: TimeTracking): Int =
        when {
            // If either the remaining seconds or the spent seconds are missing, the bar is full.
            timeTracking.remainingEstimateSeconds == null ||
                timeTracking.timeSpentSeconds == null -> when {
                // the progress bar only has a meaning if both progress and remaining work exist
                // otherwise it should be labelled as full
                timeTracking.timeSpentSeconds != null -> FULL_PROGRESS
                else -> FULL_PROGRESS
            }
            else -> {
                val totalTime = getTotalTime(timeTracking)
                when {
                    // The percent is spent over spent plus remaining, rounded. For example, 3600
                    // spent and 10800 remaining give a total of 14400 and a progress of 25. A
                    // total of zero gives 0.
                    totalTime > 0 -> (
                        timeTracking.timeSpentSeconds!! * 100f / totalTime
                        )
                        .roundToInt()
                    else -> NO_PROGRESS
                }
            }
        }

    /**
     * A null counts as zero, though getProgress calls this only when both values are present.
     */
    private fun getTotalTime(timeTracking: TimeTracking) =
        (timeTracking.timeSpentSeconds ?: 0L) + (
            timeTracking.remainingEstimateSeconds ?: 0L
            )

    companion object {
        private const val FULL_PROGRESS = 100
        private const val NO_PROGRESS = 0
    }
}

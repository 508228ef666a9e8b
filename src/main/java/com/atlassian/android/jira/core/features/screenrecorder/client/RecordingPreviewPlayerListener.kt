/*
 * Logs a play or pause click to the activity's tracker each time the player's play-when-ready flag
 * changes.
 */
package com.atlassian.android.jira.core.features.screenrecorder.client

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.google.android.exoplayer2.Player

class RecordingPreviewPlayerListener(
    private val activity: RecordingPreviewActivity
) : Player.Listener {
    /**
     * reason is never checked, so every change is logged as a button click, whatever caused it.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        activity.tracker.trackUIEvent(
            screen = AnalyticsScreenTypes.ScreenRecordingPreviewScreen,
            action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            subjectId = if (playWhenReady) "screenRecordingPlaybackPlay" else "screenRecordingPlaybackPause"
        )

        super.onPlayWhenReadyChanged(playWhenReady, reason)
    }
}

package com.atlassian.mobilekit.module.engagekit.uistate

import androidx.fragment.app.FragmentActivity
import java.util.UUID

data class EngagekitUIState(

    /**
     * this value is needed in case the user navigates away from app (changes the activity) or takes other actions,
     * so we know to present the modal again when the user returns to the activity.
     */
    internal var currentlyPresentingActivity: ActivityAndState? = null
) {
    // identifier, to make sure the fragment belongs to this specific instance of this class
    internal val identifier = UUID.randomUUID().toString()
    /**
     * Reads the shared tracker's set on every access, so it always reflects current lifecycle
     * callbacks.
     */
    internal val activeActivities: Set<FragmentActivity>
        get() = EngagekitActivityProvider.uiActivityTracker.activeActivities

    /**
     * No-op when nothing is presenting; otherwise swaps in the resumed activity and keeps the
     * messageId.
     */
    internal fun resumeActivityPendingDismiss(activity: FragmentActivity) {
        currentlyPresentingActivity?.activityState = ActivityState.PRESENTING
        currentlyPresentingActivity?.activity = activity
    }
}

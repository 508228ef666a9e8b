/*
 * Records settings-screen analytics by forwarding each call to the injected JiraUserEventTracker,
 * with every event tagged with the Settings screen type. Screen views, UI clicks and setting
 * updates go to separate tracker methods. The class holds no state beyond that tracker, so its
 * methods can be called in any order.
 */
package com.atlassian.android.jira.core.features.settings.general.data.analytics

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import javax.inject.Inject

const val SUBJECT_ID_ENABLE_LOCAL_AUTHENTICATION = "enableLocalAuthentication"
const val SUBJECT_ID_DISABLE_LOCAL_AUTHENTICATION = "disableLocalAuthentication"

class SettingsAnalyticTracker @Inject constructor(
    private val tracker: JiraUserEventTracker
) {

    fun trackShakeToSendFeedback(isEnabled: Boolean) {
        tracker.trackEvent(
            screen = AnalyticsScreenTypes.Settings,
            action = AnalyticAction.Updated(AnalyticSubject.SHAKE_FEEDBACK_SETTING),
            attributes = mapOf("enabled" to isEnabled)
        )
    }

    fun trackAboutJiraSelected() {
        tracker.trackUIEvent(
            screen = AnalyticsScreenTypes.Settings,
            action = AnalyticAction.Clicked(AnalyticSubject.ABOUT_JIRA)
        )
    }

    fun trackSettingsScreen() {
        tracker.trackScreen(AnalyticsScreenTypes.Settings)
    }

    fun sendAppLockTrackerEvent(isChecked: Boolean) {
        tracker.trackUIEvent(
            screen = AnalyticsScreenTypes.Settings,
            action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            subjectId = if (isChecked) SUBJECT_ID_ENABLE_LOCAL_AUTHENTICATION else SUBJECT_ID_DISABLE_LOCAL_AUTHENTICATION
        )
    }
}

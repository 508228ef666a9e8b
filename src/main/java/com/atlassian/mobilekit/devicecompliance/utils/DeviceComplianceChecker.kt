/*
 * Watches the global compliance event stream and keeps the tracker activity in step with it. When
 * the stream holds a non-compliant event, the first such event is shown in the tracker activity;
 * when it holds none, a live tracker activity is finished. Construction subscribes to the stream
 * on the IO dispatcher and starts tracking the tracker activity class. Each debounced batch is
 * then handled on the main dispatcher, because it touches activities. handleComplianceCheck
 * updates the tracker activity in place when it is already in the foreground, and otherwise
 * launches it from the current foreground activity.
 */
package com.atlassian.mobilekit.devicecompliance.utils

import android.app.Activity
import android.content.Intent
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.analytics.GASDeviceComplianceEvents
import com.atlassian.mobilekit.devicecompliance.events.framework.ComplianceState
import com.atlassian.mobilekit.devicecompliance.events.framework.Event.NonCompliantEvent
import com.atlassian.mobilekit.devicecompliance.events.framework.firstNotCompliantEvent
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceTrackerActivity
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.debounce

internal class DeviceComplianceChecker(
    private val trackerApi: ActivityTrackerApi,
    private val globalState: ComplianceState,
    private val complianceAnalytics: DeviceComplianceAnalytics,
    private val dispatcherProvider: DispatcherProvider,
) {
    init {
        registerForEvents()
        trackerApi.startTracking(DeviceComplianceTrackerActivity::class.java)
    }

    private fun registerForEvents() {
        // The scope is not stored anywhere, so nothing in this class cancels the collection.
        CoroutineScope(dispatcherProvider.io).launch {
            // The debounce means only the last list in a burst is acted on. Example: emissions at
            // 0 ms and 300 ms lead to one check of the 300 ms list at about 800 ms.
            globalState.getEventsData(GLOBAL_EVENT_STREAM_ID)
                .debounce(500)
                .collect { events ->
                    Sawyer.safe.d(DEVICE_COMPLIANCE_CHECK_LOG_TAG, "Received events: $events")
                    withContext(dispatcherProvider.main) {
                        val nonCompliantEvent = events.firstNotCompliantEvent()
                        if (nonCompliantEvent != null) {
                            handleComplianceCheck(nonCompliantEvent)
                        } else {
                            val deviceComplianceTrackerActivity = trackerApi.getTrackingActivity(DeviceComplianceTrackerActivity::class.java)
                            // Only a tracker activity that is neither finishing nor destroyed is
                            // finished, so the verified event is not logged for an activity that
                            // is already closing.
                            if (deviceComplianceTrackerActivity != null && deviceComplianceTrackerActivity.isFinishing.not() && deviceComplianceTrackerActivity.isDestroyed.not()) {
                                complianceAnalytics.trackPlatformEvent(GASDeviceComplianceEvents.deviceComplianceTrackerVerifiedEvent)
                                deviceComplianceTrackerActivity.finish()
                            }
                        }
                    }
                }
        }
    }

    internal fun handleComplianceCheck(deviceComplianceEvent: NonCompliantEvent) {
        // With no foreground activity, nothing is shown for this event.
        val foregroundActivity = trackerApi.getForegroundActivity() ?: return

        if (foregroundActivity is DeviceComplianceTrackerActivity) {
            foregroundActivity.updateComplianceEvent(deviceComplianceEvent)
        } else {
            startDeviceComplianceActivity(foregroundActivity, deviceComplianceEvent)
        }
    }

    private fun startDeviceComplianceActivity(activity: Activity, deviceComplianceEvent: NonCompliantEvent) {
        with(activity) {
            val intent = DeviceComplianceTrackerActivity.createNewIntent(this, deviceComplianceEvent)
            // REORDER_TO_FRONT brings an existing tracker activity in the task to the front
            // instead of stacking a second one.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            startActivity(intent)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    companion object {
        private const val GLOBAL_EVENT_STREAM_ID = "GLOBAL_EVENT_STREAM_ID"
        private const val DEVICE_COMPLIANCE_CHECK_LOG_TAG = "DeviceComplianceChecker"
    }
}

/*
 * Handles MAM policy push data: it accepts only the listed policy events, reports receipt to
 * analytics, and either refreshes policies at once when the app is in the foreground or records a
 * pending status in the silent push store. The handler registers itself with the activity tracker
 * at construction, so onAppForeground later checks that stored status and runs the deferred
 * refresh. Each refresh reports start and outcome events, then clears the stored status whether
 * the refresh succeeded or failed.
 */
package com.atlassian.mobilekit.devicepolicycore.push

import android.app.Activity
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyUpdateResult
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreEvent
import com.atlassian.mobilekit.devicepolicycore.analytics.GASDevicePolicyCoreEvents
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.DevicePolicyCoreUseCaseContext
import com.atlassian.mobilekit.devicepolicycore.repository.AtlassianPolicyRepository
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerListener
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Handles remote notifications about the MAM policy updates.
 * Notifications can be received while the app is in the foreground or background state.
 */
class RemoteNotificationsHandlerImpl @Inject constructor(
    private val activityTracker: ActivityTrackerApi,
    private val atlassianPolicyRepository: AtlassianPolicyRepository,
    private val silentPushNotificationsStore: SilentPushNotificationStoreApi,
    private val dispatcherProvider: DispatcherProvider,
    private val coreAnalytics: DevicePolicyCoreAnalytics,
) : RemoteNotificationsHandlerApi, ActivityTrackerListener {

    /**
     * Registration runs inside the constructor, so foreground callbacks can arrive as soon as the
     * instance exists.
     */
    init {
        activityTracker.registerListener(listener = this)
    }

    companion object {
        /**
         * A single Gson instance is shared by every handler for parsing notification content.
         */
        private val gson = Gson()

        /**
         * Matching is exact and case-sensitive, so "mam-policy-update" is rejected.
         */
        private val APPLICABLE_EVENT_TYPES: Set<String> = setOf(
            "MAM-Policy-Create",
            "MAM-Policy-Update",
            "MAM-Policy-Delete",
        )
    }

    override fun onAppForeground() {
        // Runs on a new IO-dispatcher scope that nothing cancels, so the store read happens off
        // the callback thread.
        CoroutineScope(dispatcherProvider.IO).launch {
            if (silentPushNotificationsStore.getSilentPushNotificationStatus() == SilentPushNotificationStatus.POLICY_UPDATE_RECEIVED) {
                refreshPolicies()
            }
        }
    }

    override fun onAppBackground() {
        // no-op
    }

    override fun notifyActivityCreated(activity: Activity) {
        // no-op
    }

    override fun notifyActivityResumed(activity: Activity) {
        // no-op
    }

    override fun notifyActivityDestroyed(activity: Activity) {
    }

    /**
     * Returns true once a listed event is handled, and false with no side effects when "event" is
     * missing or unlisted. Example: {"event": "MAM-Policy-Delete"} with no content still returns
     * true and tracks attributes containing only "event".
     */
    override fun handleRemoteNotification(notificationData: Map<String, String?>): Boolean {
        val event = notificationData["event"]
        if (event != null && APPLICABLE_EVENT_TYPES.contains(event)) {
            val analyticsAttributes = getMAMPushNotificationsAnalyticsAttributes(
                eventType = event,
                mamPushNotificationsContent = notificationData["content"]
                    .getMAMPushNotificationsContentFromJson(),
            )

            coreAnalytics.trackPlatformEvent(
                event = GASDevicePolicyCoreEvents.notificationReceivedEvent,
                attributes = analyticsAttributes,
            )

            // In the background the refresh is deferred: the saved status makes onAppForeground
            // run it on the next return to the foreground.
            if (activityTracker.isAppForeground()) {
                refreshPolicies()
            } else {
                silentPushNotificationsStore.saveSilentPushNotificationStatusAsync(
                    SilentPushNotificationStatus.POLICY_UPDATE_RECEIVED,
                )
            }
            return true
        }
        return false
    }

    /**
     * Extension on a nullable String; any parse exception is logged with the raw content and
     * turned into null.
     */
    private fun String?.getMAMPushNotificationsContentFromJson(): MAMPushNotificationsContent? {
        return try {
            gson.fromJson(this, MAMPushNotificationsContent::class.java)
        } catch (e: Exception) {
            Sawyer.unsafe.e(tag = "RemoteNotificationsHandlerImpl", t = e, message = "Failed to decode $this")
            null
        }
    }

    private fun getMAMPushNotificationsAnalyticsAttributes(
        eventType: String,
        mamPushNotificationsContent: MAMPushNotificationsContent?,
    ): Map<String, Any> {
        // Drops null and blank values, so content {"createdAt": "x", "updatedAt": ""} yields only
        // "event" and "createdAt"; the cast to Any holds because nulls are already filtered out.
        return mapOf(
            "event" to eventType,
            "createdAt" to mamPushNotificationsContent?.createdAt,
            "updatedAt" to mamPushNotificationsContent?.updatedAt,
            "policyAri" to mamPushNotificationsContent?.policyAri,
        )
            .filterValues { !it.isNullOrBlank() }
            .mapValues { it.value as Any }
    }

    private fun refreshPolicies() {
        coreAnalytics.trackPlatformEvent(
            event = GASDevicePolicyCoreEvents.notificationPolicyUpdateStartEvent,
        )

        // The repository reports the outcome through this callback; the screen name identifies
        // this handler as the caller.
        atlassianPolicyRepository.updateAtlassianPolicies(
            context = DevicePolicyCoreUseCaseContext(
                screenName = "RemoteNotificationsHandlerImpl",
            ),
        ) { updateStatus ->
            val coreEvent: DevicePolicyCoreEvent
            // Filled only on failure, so a success event carries no attributes.
            val attributes = mutableMapOf<String, String>()

            // Every result other than Success counts as a failure; for a non-Error result the
            // error type is null and error_str becomes the text "null".
            when (updateStatus) {
                is DevicePolicyUpdateResult.Success -> {
                    Sawyer.safe.d(
                        tag = "RemoteNotificationsHandlerImpl",
                        message = "MAM policy updated via remote notification. Status: $updateStatus",
                    )
                    coreEvent = GASDevicePolicyCoreEvents.notificationPolicyUpdateSuccessEvent
                }

                else -> {
                    Sawyer.safe.e(
                        tag = "RemoteNotificationsHandlerImpl",
                        message = "MAM policy update failed via remote notification. Status: $updateStatus",
                    )
                    coreEvent = GASDevicePolicyCoreEvents.notificationPolicyUpdateFailEvent

                    attributes["error_str"] =
                        (updateStatus as? DevicePolicyUpdateResult.Error)?.type.toString()
                }
            }

            coreAnalytics.trackPlatformEvent(
                event = coreEvent,
                attributes = attributes,
            )

            // The status is cleared after success or failure alike, so a failed refresh is not
            // retried on the next foreground unless another push arrives.
            silentPushNotificationsStore.removeSilentPushNotificationStatusAsync()
        }
    }
}

/*
 * Compares the device's Android API level from buildInfo with a minimum level set by policy and
 * posts the result to defaultChannel under EventId.MIN_OS. Both evaluate overloads turn a missing
 * restriction into 0 before calling evaluateAndUpdate. Only the DevicePolicyApi path asks for the
 * extended block event, which adds a logout action. The compliant event is reused, while the block
 * event is rebuilt on each non-compliant evaluation because its text depends on the required
 * level.
 */
package com.atlassian.mobilekit.devicecompliance.events

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo
import com.atlassian.mobilekit.devicecompliance.R
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.analytics.MinOSComplianceActionSubjectId
import com.atlassian.mobilekit.devicecompliance.events.framework.Event
import com.atlassian.mobilekit.devicecompliance.events.framework.EventActionAnalyticsData
import com.atlassian.mobilekit.devicecompliance.events.framework.EventActionData
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel
import com.atlassian.mobilekit.devicecompliance.events.framework.EventDescriptionData
import com.atlassian.mobilekit.devicecompliance.events.framework.EventDisplayAnalyticsData
import com.atlassian.mobilekit.devicecompliance.events.framework.EventDisplayDetails
import com.atlassian.mobilekit.devicecompliance.events.framework.EventId
import com.atlassian.mobilekit.devicecompliance.events.framework.EventTextData
import com.atlassian.mobilekit.devicecompliance.events.framework.LocalizedData
import com.atlassian.mobilekit.devicecompliance.events.framework.NonLocalizedData
import com.atlassian.mobilekit.devicecompliance.events.framework.StartIntent
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import com.atlassian.mobilekit.idcore.BuildInfo
import com.atlassian.mobilekit.idcore.DefaultBuildInfo
import kotlinx.coroutines.CoroutineScope

internal class MinOSEventOwner(
    private val productInfo: DeviceComplianceProductInfo,
    override val defaultChannel: EventChannel,
    dispatcherProvider: DispatcherProvider,
    complianceAnalytics: DeviceComplianceAnalytics,
    private val buildInfo: BuildInfo = DefaultBuildInfo()
) : AbstractEventOwner(complianceAnalytics) {

    override val scope: CoroutineScope = CoroutineScope(dispatcherProvider.io)
    override val eventId: EventId = EventId.MIN_OS

    /**
     * Created once and reused for every compliant post.
     */
    private val complaintEvent by lazy { Event.CompliantEvent(eventId) }

    override suspend fun evaluate(
        atlassianPolicyResponse: AtlassianPolicyResponse,
        eventStreamId: String
    ) {
        // A null restriction becomes 0, so a device with any non-negative androidVersion passes on
        // this path; the extended event stays off.
        evaluateAndUpdate(atlassianPolicyResponse.getMinOSRestriction() ?: 0, eventStreamId)
    }

    override suspend fun evaluate(
        devicePolicyApi: DevicePolicyApi,
        eventStreamId: String
    ) {
        // Same null-to-0 rule, but this path requests the extended block event with its logout
        // secondary action.
        evaluateAndUpdate(
            minOSVersion = devicePolicyApi.minOSRestriction ?: 0,
            eventStreamId = eventStreamId,
            shouldUseExtendedEvent = true
        )
    }

    private fun evaluateAndUpdate(
        minOSVersion: Int,
        eventStreamId: String,
        shouldUseExtendedEvent: Boolean = false
    ) {
        // Blocks only when the device is strictly below the minimum. With androidVersion 30 and
        // minOSVersion 33, a block event naming Android 13 is posted. With minOSVersion 30 the
        // levels are equal, so the compliant event is posted.
        defaultChannel.postAsync(
            if (buildInfo.androidVersion < minOSVersion) getMinOSBlockEvent(
                minOSVersion = minOSVersion,
                shouldUseExtendedEvent = shouldUseExtendedEvent
            ) else complaintEvent,
            eventStreamId
        )
    }

    /**
     * Builds a fresh NonCompliantEvent on every call; the primary action opens system settings via
     * android.settings.SETTINGS, and a logout secondary action is added only when
     * shouldUseExtendedEvent is true.
     */
    private fun getMinOSBlockEvent(minOSVersion: Int, shouldUseExtendedEvent: Boolean): Event {
        // Turns the API level into a display name: 33 becomes Android 13, 35 becomes Android 15
        // and 24 becomes Android API level 24.
        val androidVersion = MinOSSupportedVersions.getAndroidPlatformVersion(minOSVersion)
        // The description and the accessibility text use separate string resources but get the
        // same arguments in the same order, with the non-localized version name first and the
        // product name second.
        return Event.NonCompliantEvent(
            id = eventId,
            eventDisplayDetails = EventDisplayDetails(
                titleData = EventTextData(resId = R.string.devicecompliance_min_os_version_title),
                descriptionData = EventDescriptionData(
                    descriptionText = EventTextData(
                        resId = R.string.devicecompliance_min_os_version_desc,
                        formatArgs = listOf(
                            NonLocalizedData(androidVersion),
                            LocalizedData(productInfo.productName)
                        )
                    ),
                    accessibilityText = EventTextData(
                        resId = R.string.devicecompliance_min_os_version_desc_cd,
                        formatArgs = listOf(
                            NonLocalizedData(androidVersion),
                            LocalizedData(productInfo.productName)
                        )
                    )
                ),
                primaryActionData = EventActionData(
                    title = EventTextData(
                        resId = R.string.devicecompliance_open_settings_button_text
                    ),
                    action = StartIntent("android.settings.SETTINGS"),
                    actionAnalyticsData = EventActionAnalyticsData(actionSubjectId = MinOSComplianceActionSubjectId)
                ),
                secondaryActionData = if (shouldUseExtendedEvent) getLogoutActionData() else null,
                screenAnalyticsData = EventDisplayAnalyticsData(
                    attributes = mapOf("reason" to "minOS")
                )
            )
        )
    }
}

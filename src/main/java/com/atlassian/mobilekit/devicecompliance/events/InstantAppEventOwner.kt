/*
 * Decides whether the app, when running as an Android instant app, meets device policy, and posts
 * the result to defaultChannel under EventId.INSTANT_APP. Both evaluate overloads reduce their
 * policy source to one flag, whether a non-default policy applies, and pass it with the stream id
 * to evaluateAndUpdate. That method picks either a shared compliant event or a block event that
 * sends the user to the Play Store. Both events are built lazily on first use and then reused.
 */
package com.atlassian.mobilekit.devicecompliance.events

import android.content.Context
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceSettingsApi
import com.atlassian.mobilekit.devicecompliance.R
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.analytics.InstantAppComplianceActionSubjectId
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
import com.atlassian.mobilekit.devicecompliance.events.framework.StartPlayStore
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import kotlinx.coroutines.CoroutineScope

internal class InstantAppEventOwner(
    private val context: Context,
    private val deviceComplianceSettings: DeviceComplianceSettingsApi,
    val productInfo: DeviceComplianceProductInfo,
    override val defaultChannel: EventChannel,
    dispatcherProvider: DispatcherProvider,
    complianceAnalytics: DeviceComplianceAnalytics
) : AbstractEventOwner(complianceAnalytics) {

    /**
     * Coroutine scope on the io dispatcher that this owner supplies to AbstractEventOwner; each
     * instance creates its own.
     */
    override val scope: CoroutineScope = CoroutineScope(dispatcherProvider.io)
    override val eventId: EventId = EventId.INSTANT_APP

    /**
     * Built once and reused, so every compliant post hands the same instance to the channel.
     */
    private val compliantEvent by lazy { Event.CompliantEvent(eventId) }

    override suspend fun evaluate(
        atlassianPolicyResponse: AtlassianPolicyResponse,
        eventStreamId: String
    ) {
        // A default policy response means no restriction applies, so the flag is its negation and
        // a default response always yields the compliant event.
        evaluateAndUpdate(!atlassianPolicyResponse.isDefault, eventStreamId)
    }

    override suspend fun evaluate(
        devicePolicyApi: DevicePolicyApi,
        eventStreamId: String
    ) {
        evaluateAndUpdate(devicePolicyApi.hasNonDefaultPolicy, eventStreamId)
    }

    private fun evaluateAndUpdate(hasNonDefaultPolicy: Boolean, eventStreamId: String) {
        // Blocks only when both conditions hold. A non-default policy on an instant app posts the
        // block event. A non-default policy on an installed app, or a default policy, posts the
        // compliant event. Because && short-circuits, the package manager is not queried when the
        // policy is default.
        defaultChannel.postAsync(
            if (hasNonDefaultPolicy && isInstantApp()) instantAppBlockEvent else compliantEvent,
            eventStreamId
        )
    }

    /**
     * Built on the first block and then cached, so productName and instantAppKey are read once at
     * that point. The primary action opens the Play Store for instantAppKey, and screen analytics
     * carry reason instantApp.
     */
    private val instantAppBlockEvent by lazy {
        Event.NonCompliantEvent(
            id = eventId,
            EventDisplayDetails(
                titleData = EventTextData(resId = R.string.devicecompliance_full_app_experience_title),
                descriptionData = EventDescriptionData(
                    descriptionText = EventTextData(
                        resId = R.string.devicecompliance_full_app_experience_message,
                        formatArgs = listOf(
                            LocalizedData(productInfo.productName)
                        )
                    )
                ),
                primaryActionData = EventActionData(
                    title = EventTextData(
                        resId = R.string.devicecompliance_full_app_experience_button_text
                    ),
                    action = StartPlayStore(deviceComplianceSettings.instantAppKey),
                    actionAnalyticsData = EventActionAnalyticsData(
                        actionSubjectId = InstantAppComplianceActionSubjectId
                    )
                ),
                screenAnalyticsData = EventDisplayAnalyticsData(
                    attributes = mapOf("reason" to "instantApp")
                )
            )
        )
    }

    // Instant apps run without being installed; the block event points the user to the Play Store
    private fun isInstantApp() =
        context.packageManager.isInstantApp()
}

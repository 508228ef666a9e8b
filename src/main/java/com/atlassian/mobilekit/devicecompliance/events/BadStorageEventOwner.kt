/*
 * Decides whether the device's storage state breaks compliance and posts the result to the default
 * event channel under the caller's stream id. The evaluate taking a policy response always reports
 * compliance. The evaluate taking the device policy API posts a blocking event when storage is
 * reported bad. Both events are built lazily once and reused for every post.
 */
package com.atlassian.mobilekit.devicecompliance.events

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicecompliance.R
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.analytics.StorageBadComplianceActionSubjectId
import com.atlassian.mobilekit.devicecompliance.events.framework.Event
import com.atlassian.mobilekit.devicecompliance.events.framework.EventActionAnalyticsData
import com.atlassian.mobilekit.devicecompliance.events.framework.EventActionData
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel
import com.atlassian.mobilekit.devicecompliance.events.framework.EventDescriptionData
import com.atlassian.mobilekit.devicecompliance.events.framework.EventDisplayAnalyticsData
import com.atlassian.mobilekit.devicecompliance.events.framework.EventDisplayDetails
import com.atlassian.mobilekit.devicecompliance.events.framework.EventId
import com.atlassian.mobilekit.devicecompliance.events.framework.EventTextData
import com.atlassian.mobilekit.devicecompliance.events.framework.UpdatePolicy
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import kotlinx.coroutines.CoroutineScope

internal class BadStorageEventOwner(
    override val defaultChannel: EventChannel,
    dispatcherProvider: DispatcherProvider,
    complianceAnalytics: DeviceComplianceAnalytics
) : AbstractEventOwner(complianceAnalytics) {
    override val eventId = EventId.BAD_STORAGE
    /**
     * Scope handed to the base class, bound to the IO dispatcher from the provider.
     */
    override val scope = CoroutineScope(dispatcherProvider.io)

    private val compliantEvent by lazy {
        Event.CompliantEvent(eventId)
    }

    /**
     * Blocking event with a verification-required title, a spanned bad-storage description and a
     * primary action that triggers UpdatePolicy. Its screen analytics are tagged
     * reason=storageBad.
     */
    private val badStorageBlockEvent by lazy {
        EventDisplayDetails(
            titleData = EventTextData(R.string.devicecompliance_policy_verification_required_title),
            descriptionData = EventDescriptionData(EventTextData(useSpan = true, resId = R.string.devicecompliance_bad_storage_desc)),
            primaryActionData = EventActionData(
                title = EventTextData(R.string.devicecompliance_verify_policy_button_text),
                UpdatePolicy,
                actionAnalyticsData = EventActionAnalyticsData(StorageBadComplianceActionSubjectId)
            ),
            screenAnalyticsData = EventDisplayAnalyticsData(mapOf("reason" to "storageBad"))
        ).let {
            Event.NonCompliantEvent(eventId, it)
        }
    }
    /**
     * Variant that is actually posted: the same details plus a secondary logout action from
     * getLogoutActionData. It is built with copy, so the base event keeps no secondary action.
     */
    private val badStorageBlockEventExt by lazy {
        badStorageBlockEvent.copy(
            eventDisplayDetails = badStorageBlockEvent.eventDisplayDetails.copy(
                secondaryActionData = getLogoutActionData()
            )
        )
    }
    /**
     * This owner checks nothing in a policy response, so every call posts the compliant event for
     * the stream.
     */
    override suspend fun evaluate(atlassianPolicyResponse: AtlassianPolicyResponse, eventStreamId: String) {
        defaultChannel.postAsync(compliantEvent, eventStreamId)
    }

    override suspend fun evaluate(devicePolicyApi: DevicePolicyApi, eventStreamId: String) {
        // Only an isStorageBad value of true blocks, and any other value yields the compliant
        // event. Both carry the same event id, so each post replaces this owner's previous event
        // in the stream.
        val event = when (devicePolicyApi.isStorageBad) {
            true -> badStorageBlockEventExt
            else -> compliantEvent
        }
        defaultChannel.postAsync(event, eventStreamId)
    }
}

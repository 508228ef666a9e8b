/*
 * Reports whether the device must be blocked for a stale device policy, posting each result to the
 * default channel under the caller's event stream id. The events are built lazily on first use,
 * and the same instances are reused for every later post. A policy response alone always yields a
 * compliant event. Only the device policy API's hasStalePolicy flag can produce the block event,
 * which carries a verify-policy primary action and a logout secondary action.
 */
package com.atlassian.mobilekit.devicecompliance.events

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicecompliance.R
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.analytics.StalePolicyComplianceActionSubjectId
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

internal class StalePolicyEventOwner(
    override val defaultChannel: EventChannel,
    dispatcherProvider: DispatcherProvider,
    complianceAnalytics: DeviceComplianceAnalytics
) : AbstractEventOwner(complianceAnalytics) {

    /**
     * Scope handed to the base class, backed by the provider's IO dispatcher.
     */
    override val scope: CoroutineScope = CoroutineScope(dispatcherProvider.io)

    override val eventId: EventId = EventId.STALE_POLICY

    private val compliantEvent by lazy {
        Event.CompliantEvent(eventId)
    }

    private val stalePolicyBlockEvent by lazy {
        // Base block screen: a verification title, the stale-policy description, a primary button
        // that triggers UpdatePolicy with its analytics subject, and screen analytics tagged
        // reason=stalePolicy. It is never posted directly; only the extended copy below is.
        Event.NonCompliantEvent(
            id = eventId,
            eventDisplayDetails = EventDisplayDetails(
                titleData = EventTextData(R.string.devicecompliance_policy_verification_required_title),
                descriptionData = EventDescriptionData(EventTextData(R.string.devicecompliance_stale_policy_desc)),
                primaryActionData = EventActionData(
                    EventTextData(R.string.devicecompliance_verify_policy_button_text),
                    UpdatePolicy,
                    EventActionAnalyticsData(StalePolicyComplianceActionSubjectId)
                ),
                screenAnalyticsData = EventDisplayAnalyticsData(
                    mapOf(
                        "reason" to "stalePolicy"
                    )
                )
            )
        )
    }

    // The stale policy block event with the logout action added
    private val stalePolicyBlockEventExt by lazy {
        // Data-class copies leave the base event untouched, and because of lazy,
        // getLogoutActionData runs only once, on the first stale evaluation.
        val eventDisplay = stalePolicyBlockEvent.eventDisplayDetails.copy(secondaryActionData = getLogoutActionData())
        stalePolicyBlockEvent.copy(eventDisplayDetails = eventDisplay)
    }

    /**
     * This owner reads nothing from the policy response, so this path posts the compliant event
     * unconditionally.
     */
    override suspend fun evaluate(atlassianPolicyResponse: AtlassianPolicyResponse, eventStreamId: String) {
        defaultChannel.postAsync(compliantEvent, eventStreamId)
    }

    override suspend fun evaluate(devicePolicyApi: DevicePolicyApi, eventStreamId: String) {
        // Example: hasStalePolicy true posts the block event with both the verify and logout
        // buttons; false posts the same compliant instance as the other overload.
        defaultChannel.postAsync(
            if (devicePolicyApi.hasStalePolicy) stalePolicyBlockEventExt else compliantEvent,
            eventStreamId
        )
    }
}

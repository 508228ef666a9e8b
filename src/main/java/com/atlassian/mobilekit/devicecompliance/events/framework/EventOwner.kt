package com.atlassian.mobilekit.devicecompliance.events.framework

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Evaluates one rule of the policy and posts its [Event] (id [eventId]) to [defaultChannel].
 */
interface EventOwner : EvalTriggerListener {
    val eventId: EventId
    val defaultChannel: EventChannel
    val scope: CoroutineScope

    suspend fun evaluate(atlassianPolicyResponse: AtlassianPolicyResponse, eventStreamId: String)

    suspend fun evaluate(devicePolicyApi: DevicePolicyApi, eventStreamId: String)
}

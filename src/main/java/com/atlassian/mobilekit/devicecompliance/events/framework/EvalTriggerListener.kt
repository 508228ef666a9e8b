package com.atlassian.mobilekit.devicecompliance.events.framework

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse

/**
 * Told by a trigger that an evaluation is due, either for a given policy response or for the
 * policy that [DevicePolicyApi] holds. Events go to the stream [eventStreamId].
 */
interface EvalTriggerListener {
    fun onEvalTriggered(atlassianPolicyResponse: AtlassianPolicyResponse, eventStreamId: String)

    fun onEvalTriggered(devicePolicyApi: DevicePolicyApi, eventStreamId: String = GLOBAL_EVENT_STREAM_ID)

    companion object {
        const val GLOBAL_EVENT_STREAM_ID = "GLOBAL_EVENT_STREAM_ID"
    }
}

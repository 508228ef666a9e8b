package com.atlassian.mobilekit.devicecompliance.events.triggers

import com.atlassian.mobilekit.devicecompliance.events.framework.EvalTriggerListener
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse

/**
 * Unlike notifyListeners, this path does not check whether MAM is enabled.
 */
class LoginEvalTrigger(
    private val eventChannel: EventChannel,
    devicePolicyApi: DevicePolicyApi,
    listenersSet: Set<EvalTriggerListener>
) : AbstractTrigger(devicePolicyApi, listenersSet) {

    /**
     * Triggers the additional evaluation for [AtlassianPolicyResponse]
     */
    fun triggerEvalFor(atlassianPolicyResponse: AtlassianPolicyResponse, eventStreamId: String) {
        // The stream's events are cleared before listeners run, so it holds only this evaluation's
        // results.
        eventChannel.clearAll(eventStreamId = eventStreamId)
        // As listeners is synchronized, and the usage of synchronized is unavoidable to make it thread safe,
        // we need to handle the synchronization manually
        synchronized(getListeners()) {
            getListeners().forEach {
                it.onEvalTriggered(atlassianPolicyResponse, eventStreamId)
            }
        }
    }
}

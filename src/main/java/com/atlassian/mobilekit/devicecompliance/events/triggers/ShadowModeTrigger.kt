/*
 * Runs an extra evaluation for a given policy response on one event stream. It first clears that
 * stream in the event channel, then passes the response and stream id to each listener. Unlike
 * notifyListeners, it skips the MAM check.
 */
package com.atlassian.mobilekit.devicecompliance.events.triggers

import com.atlassian.mobilekit.devicecompliance.events.framework.EvalTriggerListener
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse

internal open class ShadowModeTrigger(
    private val eventChannel: EventChannel,
    devicePolicyApi: DevicePolicyApi,
    listenersSet: Set<EvalTriggerListener>
) : AbstractTrigger(devicePolicyApi, listenersSet) {

    /**
     * Triggers the additional evaluation for [AtlassianPolicyResponse]
     */
    open fun performEvaluations(atlassianPolicyResponse: AtlassianPolicyResponse, eventStreamId: String) {
        eventChannel.clearAll(eventStreamId = eventStreamId)
        // Iterating a synchronized set must hold the set's lock.
        synchronized(getListeners()) {
            getListeners().forEach {
                it.onEvalTriggered(atlassianPolicyResponse, eventStreamId)
            }
        }
    }
}

/*
 * Relays device policy change callbacks to evaluation listeners. It subscribes to the same
 * DevicePolicyApi whose MAM flag gates notifyListeners.
 */
package com.atlassian.mobilekit.devicecompliance.events.triggers

import com.atlassian.mobilekit.devicecompliance.events.framework.EvalTriggerListener
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyChangeListener

internal class DevicePolicyChangeTrigger(
    devicePolicyApi: DevicePolicyApi,
    listenersSet: Set<EvalTriggerListener>
) : AbstractTrigger(devicePolicyApi, listenersSet), DevicePolicyChangeListener {

    init {
        devicePolicyApi.registerDevicePolicyChangeListener(this)
    }

    /**
     * Executed when the [DevicePolicyApi] notifies the listeners that the device policies have changed
     */
    override fun onDevicePolicyChanged() {
        // Runs directly on whatever thread delivers the policy callback, with no scheduling.
        notifyListeners()
    }
}

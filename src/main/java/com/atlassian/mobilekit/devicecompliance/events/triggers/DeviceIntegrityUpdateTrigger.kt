/*
 * Forwards device integrity updates to evaluation listeners. It registers itself with the
 * integrity module at construction, and each update calls the inherited notifyListeners, which
 * does nothing unless MAM is enabled.
 */
package com.atlassian.mobilekit.devicecompliance.events.triggers

import com.atlassian.mobilekit.devicecompliance.events.framework.EvalTriggerListener
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityModuleApi
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityUpdateListener
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi

class DeviceIntegrityUpdateTrigger(
    deviceIntegrityApi: DeviceIntegrityModuleApi,
    devicePolicyApi: DevicePolicyApi,
    listenersSet: Set<EvalTriggerListener>
) : AbstractTrigger(devicePolicyApi, listenersSet), DeviceIntegrityUpdateListener {

    /**
     * Registration runs after the superclass has added the listeners.
     */
    init {
        deviceIntegrityApi.registerListener(this)
    }

    /**
     * Executed when the [DeviceIntegrityModuleApi] notifies the listeners that the deviceintegrity was updated
     */
    override fun onDeviceIntegrityUpdated() {
        notifyListeners()
    }
}

package com.atlassian.mobilekit.devicecompliance.events.triggers

import com.atlassian.mobilekit.devicecompliance.events.framework.EvalTriggerListener
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import java.util.Collections
import java.util.HashSet

/**
 * Holds the listener set and passes evaluation to it only while MAM is enabled.
 */
abstract class AbstractTrigger(
    private val devicePolicyApi: DevicePolicyApi,
    listenersSet: Set<EvalTriggerListener>
) {
    // Used synchronized set, to make it thread safe
    private val listeners: MutableSet<EvalTriggerListener> = Collections.synchronizedSet(HashSet())

    /**
     * This runs in the base constructor, before subclass init blocks. An override of
     * registerListener would see subclass fields not yet set. The set drops duplicate listeners.
     */
    init {
        listenersSet.forEach {
            registerListener(it)
        }
    }

    protected fun getListeners(): Set<EvalTriggerListener> {
        return listeners
    }

    open fun registerListener(listener: EvalTriggerListener) {
        listeners.add(listener)
    }

    /**
     * Informs all listeners of an event trigger occurrence
     */
    fun notifyListeners() {
        // When MAM is disabled, notifying does nothing.
        if (devicePolicyApi.isMAMEnabled) {
            // As listeners is synchronized, and the usage of synchronized is unavoidable to make it thread safe,
            // we need to handle the synchronization manually for iteration
            synchronized(listeners) {
                listeners.forEach {
                    it.onEvalTriggered(devicePolicyApi)
                }
            }
        }
    }
}

/*
 * Holds retained values in a ViewModel, so they outlive configuration changes. Each key maps to a
 * stack of holders, and the coroutine context is viewModelScope's.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext

internal class RetainedStateRegistryImpl : ViewModel(), RetainedStateRegistry {
    private val values: MutableMap<String, List<RetainedStateHolder>> = mutableMapOf()

    override val coroutineContext: CoroutineContext get() = viewModelScope.coroutineContext

    override fun consumeRetainedState(finalKey: String): RetainedStateHolder? = remove(finalKey)

    /**
     * Pops the newest holder for the key and leaves the shorter list behind. It returns null when
     * the key is absent or its list is empty.
     */
    private fun remove(finalKey: String): RetainedStateHolder? {
        val valueList = values[finalKey]
        if (valueList?.isNotEmpty() == true) {
            val retainedStateHolder = valueList.last()
            values[finalKey] = valueList.subList(0, valueList.size - 1)
            return retainedStateHolder
        }
        return null
    }

    override fun <T> registerValue(finalKey: String, function: () -> T): RetainedStateRegistry.Entry = object : RetainedStateRegistry.Entry {
        override fun register() {
            // The supplier is called now, so the value stored is the one current when parked. The
            // list is then copied rather than mutated.
            val valueHolder = RetainedStateHolder(function())
            val valueList = values[finalKey]
            val updatedList = (valueList?.toMutableList() ?: mutableListOf()) + valueHolder
            values[finalKey] = updatedList
        }

        override fun unregister() {
            remove(finalKey)
        }
    }
}

/*
 * Defines the contract rememberRetained relies on: a coroutine scope plus per-key storage, popped
 * by consumeRetainedState and pushed or dropped through an Entry.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

internal interface RetainedStateRegistry : CoroutineScope {
    fun consumeRetainedState(finalKey: String): RetainedStateHolder?
    override val coroutineContext: CoroutineContext
    fun <T> registerValue(finalKey: String, function: () -> T): Entry

    interface Entry {
        fun register()
        fun unregister()
    }
}

package com.atlassian.mobilekit.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

open class DispatcherProvider(
    private val Default: CoroutineContext = Dispatchers.Default,
    @Suppress("MemberVisibilityCanBePrivate")
    val Main: CoroutineContext = Dispatchers.Main,
    @Suppress("MemberVisibilityCanBePrivate")
    val IO: CoroutineContext = Dispatchers.IO
) {
    /**
     * The companion is itself a provider, so DispatcherProvider.Main works without creating an
     * instance.
     */
    companion object : DispatcherProvider()
}

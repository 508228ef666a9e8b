/*
 * Groups the Default, Main and IO coroutine contexts in one overridable holder, so code can take
 * them from a passed-in instance instead of from Dispatchers directly.
 */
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
    /** The same dispatchers under the lower-case names that many callers use. */
    val io: CoroutineContext @JvmName("getIoContext") get() = IO
    /**
     * The default JVM getter name for main would be getMain, which clashes with the getter of
     * Main.
     */
    val main: CoroutineContext @JvmName("getMainContext") get() = Main
    val default: CoroutineContext get() = Default

    /**
     * Companion with the standard dispatchers, usable as DispatcherProvider.io without building an
     * instance.
     */
    companion object : DispatcherProvider()
}

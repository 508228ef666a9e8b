/*
 * Runs init in the given scope and context as soon as it is built, then serves the result through
 * property delegation, blocking readers only until it is ready.
 */
package com.atlassian.mobilekit.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class DeferredInitializer<T>(
    context: CoroutineContext,
    scope: CoroutineScope,
    init: () -> T
) : ReadOnlyProperty<Any?, T> {
    private var value: T? = null

    /**
     * async starts init immediately, and if init fails, each read that reaches await rethrows that
     * failure.
     */
    private val deferred: Deferred<T> = scope.async(context) {
        init().also { value = it }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = getValue()

    // Blocks the caller until the initializer has finished, unless the value is already there
    fun getValue(): T = value ?: runBlocking { deferred.await() }
}

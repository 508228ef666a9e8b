/*
 * Declares the IO and Main coroutine dispatchers a provider offers, plus its ranking priority.
 */
package com.atlassian.mobilekit.module.invite

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherFactory {
    val ioDispatcher: CoroutineDispatcher
    val mainDispatcher: CoroutineDispatcher
    val priority: Int
}

package com.atlassian.mobilekit.module.invite

import java.util.ServiceLoader

import kotlinx.coroutines.CoroutineDispatcher

object Dispatchers {
    private val loader = ServiceLoader.load(DispatcherFactory::class.java)

    val IO: CoroutineDispatcher by lazy { getDispatcherFactory().ioDispatcher }

    val Main: CoroutineDispatcher by lazy { getDispatcherFactory().mainDispatcher }

    // Picks the registered factory with the highest priority, falling back to the default one.
    private fun getDispatcherFactory(): DispatcherFactory {
        // Runs once per lazy property on first access; equal priorities keep loader order because
        // the sort is stable.
        val factory = loader.iterator().asSequence()
            .sortedByDescending { it.priority }
            .firstOrNull()
        return factory ?: DefaultDispatcherFactory
    }
}

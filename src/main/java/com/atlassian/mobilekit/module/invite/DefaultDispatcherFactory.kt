/*
 * Supplies the standard coroutines IO and Main dispatchers, fetching them again on each property
 * read.
 */
package com.atlassian.mobilekit.module.invite

import kotlinx.coroutines.CoroutineDispatcher

internal object DefaultDispatcherFactory : DispatcherFactory {
    override val ioDispatcher: CoroutineDispatcher get() = kotlinx.coroutines.Dispatchers.IO
    override val mainDispatcher: CoroutineDispatcher get() = kotlinx.coroutines.Dispatchers.Main
    /**
     * A priority of -1 sorts this below any factory reporting zero or higher.
     */
    override val priority: Int get() = -1
}

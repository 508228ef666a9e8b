/*
 * Holds one lazily created Executor for list diffing. On first request it is built with
 * double-checked locking as a two-thread fixed pool, unless setExecutor has already supplied one.
 */
package com.atlassian.android.jira.core.common.internal.util.android.recyclerview

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object DiffListExecutor {

    @Volatile
    private var sExecutor: Executor? = null

    fun createExecutor(): Executor {
        return sExecutor ?: synchronized(this) {
            sExecutor ?: Executors.newFixedThreadPool(2).also {
                sExecutor = it
            }
        }
    }

    /**
     * Only configs built after this call pick up the new executor; configs built earlier keep the
     * one they were given.
     */
    @Synchronized
    fun setExecutor(executor: Executor) {
        sExecutor = executor
    }
}

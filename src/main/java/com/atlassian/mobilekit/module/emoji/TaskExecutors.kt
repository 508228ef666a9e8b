/*
 * Gives executors for emoji background work.
 */
package com.atlassian.mobilekit.module.emoji

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Background executors for emoji loading.
 */
object TaskExecutors {
    /**
     * Each call creates a new executor, whose one thread runs tasks in submission order.
     */
    @JvmStatic
    fun newSingleThreadExecutor(): Executor = Executors.newSingleThreadExecutor()
}

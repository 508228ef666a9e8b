package com.atlassian.android.jira.core.arch

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * A reentrant lock, so a block may take it again on the same thread.
 */
internal class DefaultLock : Lock {

    private val lock = ReentrantLock()

    override fun <R> invoke(block: () -> R): R = lock.withLock(block)
}

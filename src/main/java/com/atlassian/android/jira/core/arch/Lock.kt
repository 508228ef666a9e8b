/*
 * Runs a block under exclusion and returns its result. synchronized() locks on that Lock object's
 * own monitor.
 */
package com.atlassian.android.jira.core.arch

interface Lock {
    operator fun <R> invoke(block: () -> R): R

    companion object {
        operator fun invoke(): Lock = DefaultLock()
        fun synchronized(): Lock = object : Lock {
            override fun <R> invoke(block: () -> R): R = synchronized(this) { block() }
        }
    }
}

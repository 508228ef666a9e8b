package com.atlassian.android.jira.core.common.internal.util.`object`

/**
 * Calling this on a `when` makes it an expression, so the compiler requires every branch to be
 * covered.
 */
val <T : Any?> T.checkAllMatched: T get() = this

/**
 * Runs the block on this value only when the condition holds; returns this value either way.
 */
inline fun <T> T.applyIf(condition: Boolean, block: T.() -> Unit): T {
    if (condition) block()
    return this
}

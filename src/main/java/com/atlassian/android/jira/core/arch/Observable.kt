package com.atlassian.android.jira.core.arch

/**
 * A source of values that calls subscribers with its current value and every later one.
 */
interface Observable<T> {

    fun subscribe(block: (T) -> Unit): Subscription
}

/*
 * Extends Model with writes, through a transform function or a StateScope block.
 */
package com.atlassian.android.jira.core.arch

interface State<T> : Model<T> {
    fun update(f: (T) -> T)
    fun withState(f: StateScope<T>.() -> Unit)
}

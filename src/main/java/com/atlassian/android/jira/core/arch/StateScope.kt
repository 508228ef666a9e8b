/*
 * Receiver of State.withState blocks, whose value reads and assigns the state.
 */
package com.atlassian.android.jira.core.arch

interface StateScope<T> {
    var value: T
}

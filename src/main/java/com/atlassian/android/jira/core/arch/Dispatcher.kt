/*
 * One call takes an action and returns a result of ReturnType.
 */
package com.atlassian.android.jira.core.arch

/**
 * Takes actions.
 */
interface Dispatcher<ActionType, ReturnType> {

    fun dispatch(action: ActionType): ReturnType
}

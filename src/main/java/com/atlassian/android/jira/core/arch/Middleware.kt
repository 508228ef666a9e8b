package com.atlassian.android.jira.core.arch

/**
 * Sees each action before the store reduces it, with the store and its state at that moment; it
 * passes the action on through [next], or holds it back by not doing so.
 */
interface Middleware<StateType : Any, ActionType : Any> {

    fun dispatch(
        store: Dispatcher<ActionType, Unit>,
        state: StateType,
        action: ActionType,
        next: Dispatcher<ActionType, Unit>
    )
}

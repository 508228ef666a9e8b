package com.atlassian.android.jira.core.arch

/**
 * Passes one action through the middlewares in their order, each handing it to the next.
 */
internal class MiddlewareDispatcher<StateType : Any, ActionType : Any>(
    private val state: StateType,
    private val store: Dispatcher<ActionType, Unit>,
    middlewares: Iterable<Middleware<StateType, ActionType>>
) : Dispatcher<ActionType, Unit> {

    private val remaining = middlewares.iterator()

    override fun dispatch(action: ActionType) {
        if (remaining.hasNext()) {
            remaining.next().dispatch(store, state, action, this)
        }
    }
}

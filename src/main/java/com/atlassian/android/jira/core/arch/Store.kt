/*
 * A store contract in which an action is dispatched directly, built from the current state, or
 * built later through a callback. Observers subscribe to receive the state.
 */
package com.atlassian.android.jira.core.arch

interface Store<StateType : Any, ActionType : Any> : Dispatcher<ActionType, Unit>, Observable<StateType> {

    fun dispatch(actionCreator: (StateType) -> ActionType)

    fun dispatch(asyncActionCreator: (StateType, ((StateType) -> ActionType) -> Unit) -> Unit)

    companion object {
        operator fun <StateType : Any, ActionType : Any> invoke(
            initialState: StateType,
            reducer: (StateType, ActionType) -> StateType,
            middlewares: Iterable<Middleware<StateType, ActionType>> = emptyList()
        ): Store<StateType, ActionType> {
            // Middlewares default to an empty list, so dispatch then only runs the reducer.
            return StoreImpl(initialState, reducer, middlewares)
        }
    }
}

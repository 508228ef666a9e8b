package com.atlassian.mobilekit.module.authentication.redux.reductor

/**
 * A Redux store: its [state] changes only through actions given to [dispatch], and each change is
 * told to the listeners given to [subscribe] (which returns the function that removes it).
 */
interface StoreApi<State, Action> {
    val state: State

    fun subscribe(listener: (State) -> Unit): () -> Unit

    fun dispatch(action: Action)
}

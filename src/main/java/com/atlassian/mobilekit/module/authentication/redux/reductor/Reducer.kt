package com.atlassian.mobilekit.module.authentication.redux.reductor

/**
 * Gives the state that follows [state] after [action], without changing [state].
 */
interface Reducer<State, Action> {
    fun reduce(state: State, action: Action): State
}

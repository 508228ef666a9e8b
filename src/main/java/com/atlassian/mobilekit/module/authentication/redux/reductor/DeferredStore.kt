package com.atlassian.mobilekit.module.authentication.redux.reductor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

/**
 * A store that [create] builds in [scope] (reading the saved state, for example) while the app
 * starts. It starts building at once; a caller that reaches it before it is built waits for it.
 */
fun <State, Action> Store(scope: CoroutineScope, create: suspend () -> StoreApi<State, Action>): StoreApi<State, Action> =
    DeferredStore(scope.async { create() })

private class DeferredStore<State, Action>(
    private val store: Deferred<StoreApi<State, Action>>,
) : StoreApi<State, Action> {

    private val built: StoreApi<State, Action>
        get() = runBlocking { store.await() }

    override val state: State
        get() = built.state

    override fun subscribe(listener: (State) -> Unit): () -> Unit = built.subscribe(listener)

    override fun dispatch(action: Action) = built.dispatch(action)
}

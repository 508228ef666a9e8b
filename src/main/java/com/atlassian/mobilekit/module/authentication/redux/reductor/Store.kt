package com.atlassian.mobilekit.module.authentication.redux.reductor

import com.atlassian.mobilekit.module.authentication.OpenClassDebug
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Simple Redux Store.
 *
 * All state mutations must happen via [dispatch] method.
 *
 * The implementation has no external dependencies,
 * can be called on any thread
 * and will call all state change listener on the thread from which [dispatch] is called.
 */
@OpenClassDebug
class Store<State, ActionType> private constructor(
    @Volatile override var state: State,
    private val reducer: Reducer<State, ActionType>
) : StoreApi<State, ActionType> {
    /**
     * Subscribing or unsubscribing while listeners are being notified is allowed; the ongoing
     * iteration keeps notifying the listeners that were present when it began.
     */
    private val listeners = CopyOnWriteArrayList<(State) -> Unit>()

    /**
     * Add new state updates listener.
     * The listener will be called after every dispatched action.
     * @return - unsubscribe function.
     * Note: no need to unsubscribe from the store if as long as the store is not expected to be garbage collected.
     *       This will leak your subscriber. That's fine, it should be cleaned up along with the store.
     */
    override fun subscribe(listener: (State) -> Unit): () -> Unit {
        listeners.add(listener)
        // Removal is by equality and removes one occurrence, so a listener added twice needs both
        // returned functions.
        return { listeners.remove(listener) }
    }

    /**
     * send state mutation [Action]
     */
    override fun dispatch(action: ActionType) {
        // The lock makes read, reduce and write one step, so concurrent dispatches never lose an
        // update. Listeners run outside the lock and read state again, so they may see a newer
        // value from another thread's dispatch.
        synchronized(this) { state = reducer.reduce(state, action) }
        listeners.forEach {
            it(state)
        }
    }

    companion object {
        /**
         * Create new Redux [Store], you can only update it state from within [Reducer]
         */
        fun <S, A> create(reducer: Reducer<S, A>, initialState: S) = Store(initialState, reducer)
    }
}

/*
 * Holds a single state and sends each action first through the middlewares, which see the state
 * before reduction, and then through the reducer. Every changed state is pushed to subscribers.
 * All entry points share one lock, and unsubscribing uses that lock too.
 */
package com.atlassian.android.jira.core.arch

internal class StoreImpl<StateType : Any, ActionType : Any>(
    initialState: StateType,
    private val reducer: (StateType, ActionType) -> StateType,
    private val middlewares: Iterable<Middleware<StateType, ActionType>>
) : Store<StateType, ActionType> {

    @Volatile
    private var isDispatching: Boolean = false

    @Volatile
    private var state: StateType = initialState

    @Volatile
    private var subscribers: Set<(StateType) -> Unit> = emptySet()

    private val lock = Lock()

    override fun dispatch(action: ActionType) {
        lock {
            // A dispatch that reaches this check while another dispatch is still under way fails
            // with IllegalArgumentException. The finally block clears the flag even if a reducer
            // throws.
            require(!isDispatching) { "dispatch already in progress" }

            isDispatching = true

            try {
                MiddlewareDispatcher(state, this, middlewares).dispatch(action)

                val nextState = reducer(state, action)

                // The states are compared with equals, so a reducer that returns an equal state
                // notifies no one.
                if (nextState != state) {
                    state = nextState
                    subscribers.forEach { it(nextState) }
                }
            } finally {
                isDispatching = false
            }
        }
    }

    override fun dispatch(actionCreator: (StateType) -> ActionType) {
        lock {
            val action = actionCreator(state)
            if (action != null) {
                dispatch(action)
            }
        }
    }

    override fun dispatch(asyncActionCreator: (StateType, ((StateType) -> ActionType) -> Unit) -> Unit) {
        lock {
            // The callback may be called later, and each call builds its action from the state
            // current at that moment.
            asyncActionCreator(state) { actionCreator ->
                dispatch(actionCreator)
            }
        }
    }

    override fun subscribe(block: (StateType) -> Unit): Subscription {
        return lock {
            val copy = subscribers.toMutableSet()
            // A block that is already subscribed is not added again and gets no initial call. The
            // set is replaced rather than mutated.
            if (copy.add(block)) {
                subscribers = copy.toSet()
                block(state)
            }
            Subscription(lock, onUnsubscribe = { subscribers -= block })
        }
    }
}

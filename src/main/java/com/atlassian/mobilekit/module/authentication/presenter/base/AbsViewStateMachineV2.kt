/*
 * Keeps a registry of state objects keyed by StateId and routes start, transitions, events and
 * teardown to the one current state. init() builds the registry from the subclass's initStates().
 * init() must run before start() or resume(), and one of those must run before publish, save,
 * transitionTo or destroy, because both fields are lateinit. save() writes the current state's id
 * and that state's params into a Bundle. resume() reads the id back, restores the params and calls
 * the state's resume hook without calling enter.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * Abstract view state machine. Clients provide their own set of states through [initStates];
 * each state is looked up by its [StateId] and receives its [StateInitParams] on enter.
 * The current state and its init params can be saved to and resumed from a [Bundle].
 **/

abstract class AbsViewStateMachineV2<StateMachineParamType : AbsViewStateMachineV2.Companion.StateInitParams,
    StateMachineEventType : AbsViewStateMachineV2.Companion.StateMachineEvent> {

    companion object {
        const val TAG = "AbsViewStateMachine"
        const val KEY_AUTH_CURRENT_STATE = "KEY_AUTH_CURRENT_STATE"
        const val KEY_STATE_INIT_PARAMS = "KEY_STATE_INIT_PARAMS"

        data class StateId(val id: String)
        interface StateMachineEvent
        abstract class StateInitParams(
            val stateId: StateId
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
            }
        }
    }

    /**
     * Filled only by init(). If two states in initStates() share an id, only the last one is kept,
     * since associateBy overwrites earlier keys.
     */
    private lateinit var states: Map<StateId, BaseSMState<out StateMachineParamType>>
    private lateinit var currentState: BaseSMState<out StateMachineParamType>

    interface SMState<ParamType : StateInitParams, EventType : StateMachineEvent> {
        fun enter(params: ParamType)
        fun exit()
        fun save(outState: Bundle)
        fun restore(savedState: Bundle) // called on resume, before resume()
        fun resume()
        fun handle(event: EventType)
    }

    abstract inner class BaseSMState<StateParamType : StateMachineParamType>(
        internal val stateId: StateId
    ) : SMState<StateMachineParamType, StateMachineEventType> {

        lateinit var params: StateParamType
            protected set

        @Suppress("UNCHECKED_CAST")
        override fun enter(params: StateMachineParamType) {
            Sawyer.safe.d(TAG, "enter state: [%s]", stateId)
            // Because of generic erasure, this cast is not checked at runtime. A params object of
            // the wrong subtype only fails later, when params is read as StateParamType.
            this.params = params as StateParamType
        }

        override fun exit() {}

        override fun handle(event: StateMachineEventType) {}

        override fun save(outState: Bundle) {
            outState.putParcelable(KEY_STATE_INIT_PARAMS, params)
        }

        override fun restore(savedState: Bundle) {
            // Reads back what save() stored under the same key. A Bundle without that key throws
            // here.
            params = savedState.getParcelable(KEY_STATE_INIT_PARAMS)!!
        }

        override fun resume() {}
    }

    fun init() {
        states = initStates().associateBy { it.stateId }
    }

    protected abstract fun initStates(): Set<BaseSMState<out StateMachineParamType>>
    protected abstract fun onPreTransition(from: BaseSMState<out StateMachineParamType>, to: BaseSMState<out StateMachineParamType>)


    fun publish(event: StateMachineEventType) {
        currentState.handle(event)
    }

    fun start(params: StateMachineParamType) {
        val newState = getStateBaseOnId(params.stateId)
        currentState = newState
        newState.enter(params)
    }

    fun resume(savedState: Bundle) {
        currentState = getStateBaseOnId(StateId(savedState.getString(KEY_AUTH_CURRENT_STATE)!!))
        currentState.restore(savedState)
        currentState.resume()
    }

    fun destroy() {
        currentState.exit()
    }

    fun save(outBundle: Bundle) {
        // Save the current state
        outBundle.putString(KEY_AUTH_CURRENT_STATE, currentState.stateId.id)
        currentState.save(outBundle)
    }


    fun transitionTo(newStateInitParams: StateMachineParamType) {
        val newState =
            getStateBaseOnId(newStateInitParams.stateId)
        // The hook receives both states before the old one exits, so currentState is still the
        // previous state while it runs.
        onPreTransition(currentState, newState)
        currentState.exit()
        currentState = newState
        newState.enter(newStateInitParams)
    }

    private fun getStateBaseOnId(stateId: StateId): BaseSMState<out StateMachineParamType> {
        // An id that initStates() did not register throws here, so every stateId passed to start
        // or transitionTo must match a registered state.
        return states[stateId]!!
    }
}

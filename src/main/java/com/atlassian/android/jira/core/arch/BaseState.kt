package com.atlassian.android.jira.core.arch

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Default [State] implementation.
 *
 * Using the default constructor the scope the state update always runs on the main thread.
 */
open class BaseState<T : Any>(
    initialState: T,
    coroutineContext: CoroutineContext = Dispatchers.Main
) : State<T>, CoroutineScope {

    /**
     * A fresh Job with no parent, so clean() cancels only coroutines launched by this state.
     */
    override val coroutineContext = coroutineContext + Job()

    private val stateStore = object : MutableLiveData<T>() {
        // Set in init so the store holds a value before any read, which the non-null getter relies
        // on.
        init {
            value = initialState
        }

        // the store always holds a value, so it is exposed as non-null.
        override fun getValue(): T = requireNotNull(super.getValue())

        // Raw value, bypassing the non-null check.
        val superValue: T? get() = super.getValue()
    }

    /**
     * Provide the latest value from the live data
     */
    protected val latestValue get() = stateStore.superValue

    /**
     * Runs later on the state's context; the scope works only on that thread and rejects access
     * once committed.
     */
    final override fun withState(f: StateScope<T>.() -> Unit) {
        launch {
            val store = stateStore
            store.value = DefaultStateScope(Thread.currentThread().id, stateStore.value).also {
                f(it)
            }.commit()
        }
    }

    final override fun update(f: T.() -> T) {
        launch {
            // Applied asynchronously, so callers do not see the new value right away; assigning
            // value needs the main thread.
            stateStore.value = f(stateStore.value)
        }
    }

    final override fun subscribe(lifecycleOwner: LifecycleOwner, onChanged: (T) -> Unit): Observer<T> =
        stateStore.observeNonNull(lifecycleOwner, onChanged)

    final override fun subscribe(onChanged: (T) -> Unit): Observer<T> = stateStore.observeNonNull(onChanged)

    final override fun <B> map(f: (T) -> B): Model<B> {
        // TODO: reused the mediator for every new B?
        val liveData = MediatorLiveData<B>()
        liveData.addSource(stateStore) { state ->
            state?.let(f)?.let(liveData::setValue)
        }
        return BaseModel(liveData)
    }

    override fun clean() {
        // Once cancelled, later withState and update calls launch nothing.
        coroutineContext[Job]?.cancel()
    }

    /**
     * Note this state is not thread safe this requires the state entity to be immutable.
     */
    private class DefaultStateScope<T : Any>(
        private val threadId: Long,
        initialValue: T
    ) : StateScope<T> {

        override var value: T = initialValue
            get() {
                checkPreconditions()
                return field
            }
            set(value) {
                checkPreconditions()
                field = value
            }

        // commit flag to ensure it is not reused.
        private val committed = AtomicBoolean(false)

        /**
         * Reads value before setting the flag, so this final read still passes the check.
         */
        fun commit(): T = value.also {
            committed.set(true)
        }

        /**
         * Thread check runs first, then the commit check.
         */
        private fun checkPreconditions() = require(Thread.currentThread().id == threadId) {
            "state scope can only be accessed from the thread it has been created"
        }.also {
            require(!committed.get()) { "state scope already committed" }
        }
    }
}

package com.atlassian.android.jira.core.arch

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

internal class EventLiveDataImpl<Data : Any> : EventLiveData<Data>() {
    fun dispatch(data: Data, onHandled: (Data) -> Unit) {
        // On handling, value resets to null, so observers attached later get no stale event.
        value = EventImpl(data) {
            // commit the dispatch to not allow it to be used again
            value = null

            // available for action
            onHandled.invoke(it)
        }
    }

    /**
     * Queues via postValue for use off the main thread; dispatch sets synchronously.
     */
    fun post(data: Data, onHandled: (Data) -> Unit) {
        postValue(EventImpl(data) {
            value = null
            // available for action
            onHandled.invoke(it)
        })
    }

    /**
     * Registered with observeForever, so the caller must remove the returned observer.
     */
    fun handle(onEvent: (Data) -> Unit): Observer<Event<Data>> {
        return nullableObserver {
            (it as? EventImpl<Data>)?.handle()?.also(onEvent::invoke)
        }.also(::observeForever)
    }

    fun handle(lifecycleOwner: LifecycleOwner, onEvent: (Data) -> Unit): Observer<Event<Data>> {
        return nullableObserver {
            (it as? EventImpl<Data>)?.handle()?.also(onEvent::invoke)
        }.also {
            observe(lifecycleOwner, it)
        }
    }

    /**
     * An observer that also takes the null that a handled event leaves as the value.
     */
    @Suppress("UNCHECKED_CAST")
    private fun nullableObserver(onChanged: (Event<Data>?) -> Unit): Observer<Event<Data>> =
        Observer<Event<Data>?>(onChanged) as Observer<Event<Data>>

    private fun getData(event: Event<Data>): Data? = (event as? EventImpl<Data>)?.let(::getData)
}

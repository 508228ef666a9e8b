/*
 * Creates event streams and routes every observe and send call to EventLiveDataImpl, the one
 * subtype each when here matches, so callers only hold the EventLiveData type. A stream is made by
 * createEvent, handlers attach through onEvent, and data goes out through dispatch or postEvent.
 * Both of those take an onHandled callback that does nothing by default.
 */
package com.atlassian.android.jira.core.arch

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

fun <Data : Any> createEvent(): EventLiveData<Data> = EventLiveDataImpl()
fun <Data : Any> LifecycleOwner.onEvent(eventLiveData: EventLiveData<Data>, onEvent: (Data) -> Unit): Observer<Event<Data>> = when (eventLiveData) {
    is EventLiveDataImpl -> eventLiveData.handle(this, onEvent)
}

/**
 * Same as the extension above, but with no lifecycle owner.
 */
fun <Data : Any> onEvent(eventLiveData: EventLiveData<Data>, onEvent: (Data) -> Unit): Observer<Event<Data>> = when (eventLiveData) {
    is EventLiveDataImpl -> eventLiveData.handle(onEvent)
}

fun <Data : Any> dispatch(eventLiveData: EventLiveData<Data>, data: Data, onHandled: (Data) -> Unit = {}) = when (eventLiveData) {
    is EventLiveDataImpl -> eventLiveData.dispatch(data, onHandled)
}

fun <Data : Any> postEvent(eventLiveData: EventLiveData<Data>, data: Data, onHandled: (Data) -> Unit = {}) = when (eventLiveData) {
    is EventLiveDataImpl -> eventLiveData.post(data, onHandled)
}

/**
 * Dispatches the event to this live data's observer; [onHandled] runs once it is handled.
 */
@JvmName("dispatchExtension")
fun <Data : Any> EventLiveData<Data>.dispatch(data: Data, onHandled: (Data) -> Unit = {}) =
    dispatch(this, data, onHandled)

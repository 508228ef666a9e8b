package com.atlassian.android.jira.core.arch

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * Observes this [LiveData] for the lifetime of [owner], skipping null values.
 */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, onChanged: (T) -> Unit): Observer<T> {
    val listener: Observer<T> = Observer<T> { if (it != null) onChanged(it) }
    observe(owner, listener)
    // Returned so the caller can later pass it to removeObserver.
    return listener
}

/**
 * Observes this [LiveData] forever, skipping null values.
 */
fun <T> LiveData<T>.observeNonNull(onChanged: (T) -> Unit): Observer<T> {
    val listener: Observer<T> = Observer<T> { if (it != null) onChanged(it) }
    observeForever(listener)
    // observeForever is not bound to any lifecycle, so the caller must remove this returned
    // observer.
    return listener
}

/**
 * @throws IllegalArgumentException if [LiveData.getValue] is null.
 */
fun <T> LiveData<T>.requireValue(): T =
    requireNotNull(value) { "LiveData.value cannot be null" }

/**
 * [requireValue] called as a plain function.
 */
@JvmName("requireValuePlain")
fun <T> requireValue(liveData: LiveData<T>): T = liveData.requireValue()

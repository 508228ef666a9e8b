/*
 * Wraps a LiveData as a Model: subscriptions observe it through observeNonNull, and map builds a
 * new Model over a MediatorLiveData fed by this one.
 */
package com.atlassian.android.jira.core.arch

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Simple Model implementation backed by a live data.
 */
class BaseModel<T>(
    private val liveData: LiveData<T>
) : Model<T> {

    override fun subscribe(lifecycleOwner: LifecycleOwner, onChanged: (T) -> Unit): Observer<T> =
        liveData.observeNonNull(lifecycleOwner, onChanged)

    override fun subscribe(onChanged: (T) -> Unit): Observer<T> =
        liveData.observeNonNull(onChanged)

    override fun <B> map(f: (T) -> B): Model<B> {
        // TODO: reused the mediator for every new B?
        val nextLiveData = MediatorLiveData<B>()
        // Null source values and null results of f are skipped, so the derived value changes only
        // on non-null results.
        nextLiveData.addSource(liveData) { liveDataState ->
            liveDataState?.let(f)?.let(nextLiveData::setValue)
        }
        return BaseModel(nextLiveData)
    }
    override fun clean() { }
}

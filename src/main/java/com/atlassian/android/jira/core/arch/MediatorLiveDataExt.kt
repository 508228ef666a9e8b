/*
 * Adds a source whose null values are dropped, so onChanged only ever receives non-null data.
 */
package com.atlassian.android.jira.core.arch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

fun <S> MediatorLiveData<*>.addNonNullSource(source: LiveData<S>, onChanged: (S) -> Unit) {
    addSource(source, Observer<S> { data -> data?.let(onChanged) })
}

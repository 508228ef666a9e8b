package com.atlassian.android.jira.core.arch

import androidx.lifecycle.MutableLiveData

/**
 * If [MutableLiveData.getValue] is not null, then the update lambda is evaluated. The lambda gets
 * the current value both as its receiver and as its argument, so it may read either.
 *
 * If the updated value is different than the current value of [MutableLiveData.getValue], then
 * [MutableLiveData.setValue] is invoked.
 */
fun <T> MutableLiveData<T>.update(f: T.(T) -> T) {
    var update: T? = null
    val value = value
    if (value != null) {
        update = value.f(value)
    }
    // A null value leaves update null, so nothing is set. Equal results skip the setter, so
    // observers are not notified.
    if (update != this.value) {
        this.value = update
    }
}

/*
 * Declares an observable value with subscription, with or without a lifecycle owner, plus mapping
 * and cleanup.
 */
package com.atlassian.android.jira.core.arch

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

interface Model<T> {
    fun clean()
    fun subscribe(lifecycleOwner: LifecycleOwner, onChanged: (T) -> Unit): Observer<T>
    fun subscribe(onChanged: (T) -> Unit): Observer<T>
    fun <B> map(f: (T) -> B): Model<B>
}

/*
 * Wraps a lambda as a lifecycle Observer that calls it with each value it receives.
 */
package com.atlassian.android.jira.core.features.main

import androidx.lifecycle.Observer

@Suppress("FunctionName")
private inline fun <T> MainActivityLifecycleObserver(
    crossinline block: (T) -> Unit
): Observer<T> = Observer { block(it) }

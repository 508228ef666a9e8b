/*
 * An observable state source whose lifecycle hooks do nothing unless overridden.
 */
package com.atlassian.android.jira.core.arch

interface Block<S> : Observable<S> {
    fun onActive() {}
    fun onInactive() {}
    fun onCleared() {}
}

/*
 * Holds one payload that handle returns once, clearing it and then calling onHandled.
 */
package com.atlassian.android.jira.core.arch

internal class EventImpl<Data : Any>(
    data: Data,
    private val onHandled: (Data) -> Unit
) : Event<Data>() {
    private var data: Data? = data

    fun handle(): Data? = data?.also {
        data = null

        onHandled.invoke(it)
    }
}

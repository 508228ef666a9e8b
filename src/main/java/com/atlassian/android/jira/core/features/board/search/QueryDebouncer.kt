/*
 * Contract for delaying typed queries and handing them to a callback.
 */
package com.atlassian.android.jira.core.features.board.search

interface QueryDebouncer {
    fun start(f: (String) -> Unit)
    fun stop()
    fun debounce(query: String)
}

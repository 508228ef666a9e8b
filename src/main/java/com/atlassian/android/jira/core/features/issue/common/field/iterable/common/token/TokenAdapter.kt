/*
 * Contract between a token input and its data: it takes typed text, suggestion picks and
 * deletions, supplies chip styles and display text for values, and reports value changes to a
 * listener.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.common.token

interface TokenAdapter<T> {
    fun onTokenChanged(token: CharSequence, done: Boolean)

    fun getSuggestions(query: String)

    fun onSuggestionSelected(suggestion: T)

    fun onTokenDeleted(token: T)

    fun newTokenStyle(selected: Boolean): TokenStyle

    fun tokenToText(token: T): CharSequence

    fun setValueChangedListener(listener: ValuesChangedListener<T>)

    fun getValues(): Collection<T>

    fun setValues(values: Collection<T>)

    fun interface ValuesChangedListener<T> {
        fun onValuesChanged(values: Collection<T>)
    }
}

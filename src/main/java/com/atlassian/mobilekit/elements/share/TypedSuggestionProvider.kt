/*
 * Suspending source of typed suggestions for a query text; null publishes nothing.
 */
package com.atlassian.mobilekit.elements.share

interface TypedSuggestionProvider<T> {
    suspend fun querySuggestions(text: String): List<T>?
}

/*
 * Records the chain of namespaces a user passed through, and renders the last three as a
 * dot-joined string.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics

import java.io.Serializable

private const val MAX_NAMESPACE_LENGTH = 3

data class AnalyticStackTrace private constructor(
    private val items: List<String>
) : Serializable {

    /**
     * Copies the previous trace's items and appends the current screen, so the previous trace
     * stays unchanged.
     */
    @JvmOverloads
    constructor(
        currentScreen: AnalyticNamespace,
        fromPrevScreen: AnalyticStackTrace? = null
    ) : this(fromPrevScreen?.items?.toMutableList()?.apply { add(currentScreen.value) }
        ?: listOf(currentScreen.value))

    fun stringValue(): String {
        // For example, items a, b, c, d give a start of 1 and the result "b.c.d". With two items,
        // the start of -1 is raised to 0.
        val startIndex = items.size - MAX_NAMESPACE_LENGTH
        return items
            .subList(fromIndex = startIndex.coerceAtLeast(0), toIndex = items.size)
            .joinToString(".")
    }

    companion object {
        val UNKNOWN_STACKTRACE = AnalyticStackTrace(listOf("unknown"))
    }
}

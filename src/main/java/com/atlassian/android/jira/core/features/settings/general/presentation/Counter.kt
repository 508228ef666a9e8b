package com.atlassian.android.jira.core.features.settings.general.presentation

internal class Counter(val max: Int = 10, private val callback: () -> Unit) {
    private var count = 0

    // Current count since creation or the last reset()
    val value get() = count

    fun reset() {
        count = 0
    }

    /**
     * Fires only on the increment that reaches max; later ones never refire it until reset().
     */
    fun increment() {
        count++
        if (count == max) {
            callback.invoke()
        }
    }
}

/*
 * Base for a displayable message with a priority. It stores the dismissal callback at display time
 * and, on dismissal, records whether the message should be shown again. reset clears both and lets
 * subclasses tear down.
 */
package com.atlassian.android.jira.core.common.internal.presentation.message

import android.view.View

abstract class Message(
    val priority: Int = DEFAULT_PRIORITY,
) {
    private var mutableShouldDisplayAgain: Boolean = false

    val shouldDisplayAgain: Boolean get() = mutableShouldDisplayAgain

    private var onDismiss: () -> Unit = {}

    fun reset() {
        mutableShouldDisplayAgain = false
        onDismiss = {}
        onReset()
    }

    abstract fun onReset()

    fun display(
        targetView: View,
        onDismiss: () -> Unit = {},
    ) {
        this.onDismiss = onDismiss
        displayMessage(targetView)
    }

    protected open fun dismiss(
        displayAgain: Boolean = false,
    ) {
        // Set before the callback runs, so the callback can already read shouldDisplayAgain.
        mutableShouldDisplayAgain = displayAgain
        onDismiss()
    }

    abstract fun displayMessage(targetView: View)

    companion object {

        const val DEFAULT_PRIORITY = 5

        const val NO_RESOURCE = 0

        const val NO_ACTION = 0

        @JvmField
        val DEFAULT_ACTION: () -> Unit = {}
    }
}

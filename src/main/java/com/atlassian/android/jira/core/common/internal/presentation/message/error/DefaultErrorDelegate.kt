/*
 * Routes an error to the first handler in an ordered list whose canHandle accepts it, passing
 * along the message delegate and action. The list can be replaced through a mutator and later
 * restored to the defaults.
 */
package com.atlassian.android.jira.core.common.internal.presentation.message.error

import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorHandler
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate

class DefaultErrorDelegate(
    val messageDelegate: MessageDelegate,
    val defaultHandlers: List<ErrorHandler> = emptyList()
) : ErrorDelegate {

    /**
     * The mutator gets a mutable copy, so edits never change defaultHandlers, and resetHandlers
     * can always restore them.
     */
    private var handlers = defaultHandlers

    override fun overrideHandlers(mutator: (MutableList<ErrorHandler>) -> List<ErrorHandler>) {
        handlers = mutator(handlers.toMutableList()).toList()
    }

    override fun resetHandlers() {
        handlers = defaultHandlers
    }

    override fun findHandler(error: Throwable): ErrorHandler? = handlers.firstOrNull { it.canHandle(error) }

    /**
     * Returns true only when no handler matched; for example, with an empty list nothing runs and
     * the result is true.
     */
    override fun handleError(error: Throwable, action: () -> Unit) =
        findHandler(error)
            .also {
                it?.handle(error, messageDelegate, action)
            } == null
}

package com.atlassian.android.jira.core.common.internal.presentation.message.error

/**
 * Implementations keep a chain of handlers. findHandler returns null when no handler's canHandle
 * accepts the error. In that case handleError shows a default message, does not run the action,
 * and returns false.
 */
interface ErrorDelegate {

    /**
     * Handles a Throwable [error] by submitting it to the handler chain, or a default
     * error message if no handle was found for the Throwable.
     * Runs the given [action] and displays an error if the [error] was handled by a handler in the handlers chain.
     *
     * @param error Throwable to handle
     * @param action an optional action to perform if the error was handled by a handler in the handlers chain
     *
     * @return Boolean indicating whether or not the error was handled by a handler in the handlers chain.
     */
    fun handleError(error: Throwable, action: () -> Unit = {}): Boolean

    /**
     * Override the entire handler chain.
     * Typical usage of this is in the testing context.
     *
     * @param mutator a function that takes a List<ErrorHandler> and returns a modified List<ErrorHandler>.
     */
    fun overrideHandlers(mutator: (MutableList<ErrorHandler>) -> List<ErrorHandler>)

    /**
     * Resets the handler chain
     * Typical usage for this is after overrideHandlers() has been invoked for testing,
     * resetHandlers() can be invoked to restore the default list of handlers.
     */
    fun resetHandlers()

    /**
     * Finds the handler in the handler chain for the given [error].
     */
    fun findHandler(error: Throwable): ErrorHandler?
}

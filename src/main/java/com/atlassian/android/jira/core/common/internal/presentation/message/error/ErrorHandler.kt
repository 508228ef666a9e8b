package com.atlassian.android.jira.core.common.internal.presentation.message.error

import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate

/**
 * canHandle is checked first, so handle may assume the throwable matches it.
 * AttachmentTooLargeErrorHandler casts on that basis.
 */
interface ErrorHandler {
    /**
     * Checks if this handler understands the specified [Throwable]
     */
    fun canHandle(e: Throwable): Boolean

    /**
     * Allows the handler to consume the exception.
     *
     * @param action an (optional) callback chosen by the handler. An example where this particularly
     * useful is in the context of a retry button callback.
     */
    fun handle(e: Throwable, messageDelegate: MessageDelegate, action: () -> Unit = {})
}

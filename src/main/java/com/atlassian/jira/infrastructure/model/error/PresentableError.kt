package com.atlassian.jira.infrastructure.model.error

import javax.inject.Inject

/**
 * A failure as a screen tells it to the user.
 */
sealed interface PresentableError

/**
 * The server could not be reached.
 */
data class ConnectionError(val cause: Throwable) : PresentableError

/**
 * Anything else went wrong.
 */
data class UnexpectedError(val cause: Throwable) : PresentableError

class ErrorTransformer @Inject constructor() {

    fun Throwable.toAppModel(): PresentableError =
        if (isConnectionProblem(this)) ConnectionError(this) else UnexpectedError(this)
}

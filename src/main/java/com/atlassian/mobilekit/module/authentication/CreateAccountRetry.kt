package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.event.traverse
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

private const val MAX_RETRIES = 3

/**
 * A failed token refresh is tried again, at most [MAX_RETRIES] more times, unless the tokens were
 * refused or the input was invalid: trying again cannot change those.
 */
internal fun DefaultRetryCondition(error: Throwable, attempt: Int): Boolean =
    attempt < MAX_RETRIES && error !is IllegalArgumentException && error !in WrongCredentialsError

/** The pause before the next attempt doubles each time: 1 s, 2 s, 4 s. */
internal fun DefaultDelayFor(attempt: Int): Duration = (1L shl attempt).seconds

/** Tells whether a failure, or any of its causes, is a refusal of the credentials. */
internal object WrongCredentialsError {
    operator fun contains(error: Throwable): Boolean = error.traverse().any { it.isWrongCredentialsError() }
}

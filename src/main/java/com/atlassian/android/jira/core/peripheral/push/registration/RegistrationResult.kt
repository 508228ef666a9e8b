package com.atlassian.android.jira.core.peripheral.push.registration

/**
 * Outcome of a registration attempt: a success with its id, an error with its cause, or NO_OP. The
 * status field mirrors the subtype, so callers can check it without type matching.
 */
sealed class RegistrationResult(val status: Status) {
    enum class Status {
        SUCCESS,
        ERROR,
        NO_OP
    }

    object NO_OP : RegistrationResult(Status.NO_OP)

    data class ErrorResult(val cause: Throwable) : RegistrationResult(Status.ERROR)
    data class SuccessResult(val registrationId: String) : RegistrationResult(Status.SUCCESS)
}

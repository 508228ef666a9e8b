package com.atlassian.mobilekit.module.invite.invite

import com.atlassian.mobilekit.module.invite.api.ErrorCategory
import com.atlassian.mobilekit.module.invite.api.TraceIds

/**
 * A component that facilitates invite functionality
 */
interface Invite {

    /**
     * Outcome of one execute call; userId may be null in every user-bearing case.
     */
    sealed class Result {
        data class Invited(val userId: String?) : Result()
        data class PendingApproval(val userId: String?) : Result()
        data class UserExists(val userId: String?) : Result()
        data class Error(
            val error: Throwable,
            val statusCode: Int?,
            val traceIds: TraceIds,
            val errorCategory: ErrorCategory
        ) : Result()
        /**
         * Unlike Error, LicenseExceeded carries no HTTP status code.
         */
        data class LicenseExceeded(
            val error: Throwable,
            val traceIds: TraceIds,
            val errorCategory: ErrorCategory
        ) : Result()
        data class NotInvited(val userId: String?) : Result()
        /**
         * Carries no data, so one shared instance serves every use.
         */
        object Unknown : Result()
    }

    /**
     * Attempt to add the user identified by the [email] to the [product]
     * so that they can continue the journey at the [continueUrl]
     *
     * Returns a result of type [Invite.Result]
     */
    suspend fun execute(product: String, continueUrl: String?, email: String): Result
}

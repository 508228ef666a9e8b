/*
 * Suspending lookup of a user's consent configuration that reports either the found value or its
 * absence.
 */
package com.atlassian.mobilekit.module.authentication.consent

import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

/**
 * Fetches consent form configuration for a user.
 */
interface GetConsentFormConfiguration {
    /**
     * Operator invoke lets callers call an instance directly, as in getConfig(userId, env).
     */
    suspend operator fun invoke(
        userId: String,
        env: AuthEnvironment
    ): Result

    sealed interface Result {
        data class Success(val value: ConsentConfiguration) : Result

        data object NotFound : Result
    }
}

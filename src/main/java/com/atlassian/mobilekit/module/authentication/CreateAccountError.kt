/*
 * Declares five RuntimeException classes, each taking an optional message and cause, nested under
 * one sealed interface so they are referred to as CreateAccountError.Name.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.idcore.annotations.TrelloPublicApi
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

@TrelloPublicApi
sealed interface CreateAccountError {
    class LoginRequired(message: String? = null, cause: Throwable? = null) :
        RuntimeException(message, cause)
    class ConfigurationError(message: String? = null, cause: Throwable? = null) :
        RuntimeException(message, cause)
    class RetriableError(message: String? = null, cause: Throwable? = null) :
        RuntimeException(message, cause)
    class InvalidTokenError(message: String? = null, cause: Throwable? = null) :
        RuntimeException(message, cause)

    /**
     * Unlike the other four, it requires an AuthAccount, placed before the optional message and
     * cause, so positional calls must pass the account first.
     */
    class AccountAlreadyExists(
        /**
         * Account existed before.
         */
        val account: AuthAccount,
        message: String? = null,
        cause: Throwable? = null
    ) :
        RuntimeException(message, cause)
}

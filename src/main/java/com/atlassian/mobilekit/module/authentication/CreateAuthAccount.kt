/*
 * Creates or updates an account from OAuth tokens inside a traced task. It checks the tokens
 * offline, fetches fresh tokens, and uses them to load the available sites and the profile with
 * its remote id, then stores the account. Any failure becomes a failed Result, except cancellation
 * and interruption, which are thrown again so coroutine cancellation still works.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.validateToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import java.util.concurrent.CancellationException

public suspend fun CreateAccountContext.createAuthAccount(
    environment: AuthEnvironment,
    tokens: AuthTokenOAuth,
): Result<AuthAccount> =
    runCatching {
        withTracing(
            taskId = GASAuthEvents.AuthTaskId.TRELLO_CREATE_ACCOUNT,
            tracker = analytics,
        ) { span ->
            if (!validateToken(tokens)) {
                val error =
                    CreateAccountError.InvalidTokenError(
                        "Offline token validation failed",
                    )
                // The span is closed as a contract failure before throwing, so the trace records
                // why validation failed.
                span.finish(
                    Span.Status.Failure(
                        ErrorCategory.Contract(
                            dependency = Dependency.InvalidToken,
                        ),
                        error,
                    ),
                )
                throw error
            }
            // The fresh tokens, not the ones passed in, drive every later remote call.
            val freshTokens = getFreshTokens(environment, tokens)
            val accessibleProducts = getAvailableSites(environment, freshTokens)
            val (profile, remoteId) = getProfileAndRemoteId(environment, freshTokens)
            try {
                updateOrCreateAccount(environment, remoteId, freshTokens, profile, accessibleProducts)
            } catch (error: CreateAccountError.AccountAlreadyExists) {
                // An already existing account is not a tracing failure
                span.finish(Span.Status.Success)
                // Rethrowing after a success status means the caller still receives a failed
                // Result while the trace counts it as success.
                throw error
            }
        }
    }.onFailure {
        if (it is CancellationException) throw it
        if (it is InterruptedException) throw it
    }

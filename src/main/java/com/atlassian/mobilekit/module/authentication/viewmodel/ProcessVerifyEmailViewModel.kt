/*
 * Drives the email-verification step of sign-up by sending screen events and OAuth results to the
 * verify-email repository. It reuses SignUpViewModel's request handling: getFlowData starts a flow
 * for an OAuth SignUpFlowRequest that carries no token and the verification URL. Each later event
 * runs inside forRequest, which passes the block the request id. Unlike the base class, OAuth
 * outcomes go to the verify-email repository's verify result, failure and cancel calls rather than
 * the sign-up ones.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowRepository
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowRequest
import com.atlassian.mobilekit.module.authentication.repository.verifyemail.ProcessVerifyEmailFlowRepository
import com.atlassian.mobilekit.module.authentication.repository.verifyemail.VerifyEmailRepo

internal class ProcessVerifyEmailViewModel(
    @VerifyEmailRepo repo: SignUpFlowRepository,
    authInternal: AuthInternalApi,
) : SignUpViewModel(repo, authInternal) {

    private val verifyEmailRepo: ProcessVerifyEmailFlowRepository by lazy {
        repo as ProcessVerifyEmailFlowRepository
    }

    fun verifyEmailStarted() {
        forRequest {
            verifyEmailRepo.verifyEmailStarted(it)
        }
    }

    /**
     * Back navigation is reported as a cancelled OAuth verification, the same call used for the
     * cancel result codes.
     */
    fun onBackPressed() {
        forRequest {
            verifyEmailRepo.onOAuthVerifyCancelled(it)
        }
    }

    /**
     * Handles the result of the OAuth sign up flow.
     *
     * @param resultCode The result code of the OAuth operation.
     * @param result The data Intent of the OAuth operation that contains OAuth tokens.
     */
    override fun handleOAuthSignUpResult(resultCode: Int, result: Intent?) {
        // Overrides the base handler so the base's signup success and failure repository calls are
        // never made for this flow.
        forRequest {
            when (resultCode) {
                // OAuth finished; a missing result Intent is reported as a contract error
                4001 -> {
                    // authTokenFromResult throws IllegalArgumentException when the Intent lacks
                    // the OAuth tokens extra, so only a null Intent reaches the failure branch
                    // below.
                    val authToken = if (result != null) authTokenFromResult(result) else null
                    if (authToken != null) {
                        verifyEmailRepo.onOAuthVerifyResult(it, authToken = authToken)
                    } else {
                        verifyEmailRepo.onOAuthVerifyFailed(
                            it,
                            errorCategory = ErrorCategory.Contract(Dependency.OAuthFlow),
                        )
                    }
                }

                // A failed OAuth flow is classed as a dependency error, while a finished flow with
                // no result Intent is classed as a contract error.
                4002 -> {
                    verifyEmailRepo.onOAuthVerifyFailed(
                        it,
                        errorCategory = ErrorCategory.Dependency(Dependency.OAuthFlow),
                    )
                }

                // Any result code not listed here makes no repository call.
                Activity.RESULT_CANCELED, 4003 -> {
                    verifyEmailRepo.onOAuthVerifyCancelled(it)
                }
            }
        }
    }

    /**
     * A separate overload from the base getFlowData: it passes no domain entry and marks the flow
     * as not started from the login screen.
     */
    internal fun getFlowData(localAccountId: String, verifyEmailUrl: String): LiveData<SignUpStep> {
        return super.getFlowData(
            request = SignUpFlowRequest(
                localAccountId = localAccountId,
                accountType = AuthAccountType.OAUTH,
                authToken = null,
                isInitiatedFromLoginScreen = false,
                verifyEmailUrl = verifyEmailUrl,
            ),
        )
    }
}

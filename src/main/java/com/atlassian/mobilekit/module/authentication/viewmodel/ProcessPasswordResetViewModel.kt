/*
 * Reuses the login flow machinery to process a password-reset link. getFlowData starts an
 * AuthFlowRequest carrying the reset URL. The reset-specific actions go to the repository downcast
 * to ProcessPasswordResetFlowRepository, so the one injected under @ProcessPasswordResetFlowRepo
 * must be that subtype. Actions inherited from LoginViewModel still treat it as a plain
 * AuthFlowRepository.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel

import androidx.lifecycle.LiveData

import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.config.model.AuthSignInConfig
import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowRepository
import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowRequest
import com.atlassian.mobilekit.module.authentication.repository.login.OAuthLoginData
import com.atlassian.mobilekit.module.authentication.repository.passwordreset.ProcessPasswordResetFlowRepo
import com.atlassian.mobilekit.module.authentication.repository.passwordreset.ProcessPasswordResetFlowRepository
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth

class ProcessPasswordResetViewModel(
    @ProcessPasswordResetFlowRepo repo: AuthFlowRepository,
    authInternal: AuthInternalApi
) : LoginViewModel(repo, authInternal) {

    /**
     * Casts on every access rather than once. A repository of the wrong type is therefore not
     * caught at construction; it throws IllegalStateException on the first reset action.
     */
    private val processPasswordRestRepo: ProcessPasswordResetFlowRepository
        get() {
            return repo as? ProcessPasswordResetFlowRepository
                ?:
                    throw IllegalStateException("ProcessPasswordResetFlowRepository expected")
        }

    /**
     * Sign-up is forced on and OAuthLoginData keeps its defaults; the reset URL is the field the
     * parent's getFlowData never sets.
     */
    fun getFlowData(requestId: String, requestUrl: String): LiveData<LoginStep> = getFlowData(
        AuthFlowRequest(
            requestId = requestId,
            signInConfig = AuthSignInConfig.Builder(true).build(),
            oauthLoginData = OAuthLoginData(),
            passwordResetUrl = requestUrl
        )
    )

    fun onPasswordResetStarted() {
        // The bound reference evaluates the cast receiver immediately, so a wrong repository type
        // throws here before forRequest runs. The lambda in onOAuthPasswordResetResult casts only
        // when invoked.
        forRequest(processPasswordRestRepo::onPasswordResetStarted)
    }

    fun onOAuthPasswordResetResult(tokens: AuthTokenOAuth) {
        forRequest { requestId ->
            processPasswordRestRepo.onOAuthPasswordResetResult(requestId, tokens)
        }
    }

    fun onOAuthPasswordResetFailed() {
        forRequest(processPasswordRestRepo::onOAuthPasswordResetFailed)
    }

    fun onOAuthPasswordResetCanceled() {
        forRequest(processPasswordRestRepo::onOAuthPasswordResetCanceled)
    }
}

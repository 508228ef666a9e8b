/*
 * Variant of LoginViewModel bound to the repository qualified by @OAuthLoginRepo. It adds only a
 * getFlowData overload that builds the sign-in config from a single sign-up flag. Transform and
 * all actions come from LoginViewModel unchanged.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel

import androidx.lifecycle.LiveData

import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.config.model.AuthSignInConfig
import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowRepository
import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowRequest
import com.atlassian.mobilekit.module.authentication.repository.login.OAuthLoginData
import com.atlassian.mobilekit.module.authentication.repository.login.OAuthLoginRepo

class OAuthLoginViewModel constructor(
    @OAuthLoginRepo repo: AuthFlowRepository,
    private val authInternal: AuthInternalApi
) : LoginViewModel(repo, authInternal) {

    /**
     * Picked over the parent overload by its Boolean second argument; for example false yields
     * AuthSignInConfig.Builder(false).build().
     */
    internal fun getFlowData(
        requestId: String,
        signupEnabled: Boolean,
        oauthLoginData: OAuthLoginData
    ): LiveData<LoginStep> = getFlowData(
        AuthFlowRequest(
            requestId = requestId,
            signInConfig = AuthSignInConfig.Builder(signupEnabled).build(),
            oauthLoginData = oauthLoginData
        )
    )

}

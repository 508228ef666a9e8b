/*
 * The steps an account sign-in needs, each a suspending call made against an environment and OAuth
 * tokens. They refresh the tokens, fetch the available sites, fetch the profile and remote id, and
 * store the account. updateOrCreateAccount takes what the other calls return.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth

interface CreateAccountContext {
    val analytics: AuthAnalytics

    suspend fun getFreshTokens( environment: AuthEnvironment, tokens: AuthTokenOAuth ): AuthTokenOAuth

    suspend fun getAvailableSites( environment: AuthEnvironment, tokens: AuthTokenOAuth ): List<AuthProductV2>

    /**
     * The pair holds the profile first and the remote id second.
     */
    suspend fun getProfileAndRemoteId(environment: AuthEnvironment, tokens: AuthTokenOAuth): Pair<AuthAccountProfile, String>

    suspend fun updateOrCreateAccount( environment: AuthEnvironment, remoteId: String, tokens: AuthTokenOAuth, profile: AuthAccountProfile, products: List<AuthProductV2> ): AuthAccount
}

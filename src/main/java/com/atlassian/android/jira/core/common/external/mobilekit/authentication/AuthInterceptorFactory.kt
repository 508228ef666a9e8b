package com.atlassian.android.jira.core.common.external.mobilekit.authentication

import com.atlassian.android.common.account.model.Account
import com.atlassian.mobilekit.module.eus.EUSResponseInterceptorApi
import okhttp3.Interceptor

/**
 * Makes the interceptors that authenticate an account's requests.
 */
interface AuthInterceptorFactory {

    /** Adds the account's authentication headers to each request. */
    fun createInterceptor(account: Account): Interceptor

    /** Handles the step-up responses of the user security checks. */
    fun createEUSResponseInterceptor(): EUSResponseInterceptorApi
}

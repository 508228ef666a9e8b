/*
 * createInterceptor builds an MkAuthInterceptor on each call. The interceptor is tied to the
 * account only through its localAuthId and shares the factory's injected auth API, token error
 * handler, delegate, both schedulers and logger. createEUSResponseInterceptor just returns the EUS
 * module's step-up interceptor.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.authentication

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.internal.data.remote.interceptor.MkAuthInterceptor
import com.atlassian.android.jira.core.common.internal.presentation.message.error.TokenErrorHandler
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.eus.EUSModuleApi
import com.atlassian.mobilekit.module.eus.EUSResponseInterceptorApi
import okhttp3.Interceptor
import rx.Scheduler
import javax.inject.Inject

/**
 * Authenticates requests with the sign-in library's tokens of the account, and hands step-up
 * responses to the user security module.
 */
class MkAuthInterceptorFactory @Inject constructor(
    private val authApi: AuthApi,
    private val eusApi: EUSModuleApi,
    private val tokenErrorHandler: TokenErrorHandler,
    private val authenticationDelegate: AuthenticationDelegate,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    private val errorEventLogger: ErrorEventLogger
) : AuthInterceptorFactory {

    /**
     * Each call returns a new interceptor. Only localAuthId is taken from the account, so two
     * accounts with the same local auth id are authenticated alike.
     */
    override fun createInterceptor(account: Account): Interceptor = MkAuthInterceptor(
        authApi,
        account.localAuthId,
        tokenErrorHandler,
        authenticationDelegate,
        ioScheduler,
        mainScheduler,
        errorEventLogger
    )

    /**
     * No state of this factory is passed on; whether the EUS module returns a shared or a new
     * interceptor is up to the module.
     */
    override fun createEUSResponseInterceptor(): EUSResponseInterceptorApi = eusApi.getStepUpResponseInterceptor()
}

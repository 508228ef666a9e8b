/*
 * Provides three singletons. The first is an AuthenticationDelegate built from the account
 * repository, the per-account helper lookup, the login screens, the process coroutine scope,
 * analytics, error logging and the authentication flag config. The second is a LogoutDelegate that
 * is that same delegate object. The third is the JiraUserContextRepository, backed by
 * JiraUserContextRepositoryImpl. The logout binding takes the delegate binding as its input, so
 * both types resolve to one object within a component.
 */
package com.atlassian.jira.infrastructure.account.impl

import android.content.Context
import com.atlassian.android.jira.core.base.di.qualifier.DefaultAppTheme
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.DefaultAuthenticationDelegate
import com.atlassian.android.jira.core.common.internal.presentation.message.error.Process
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.jira.infrastructure.account.AuthenticationHelperRetriever
import com.atlassian.jira.infrastructure.account.LoginNavigation
import com.atlassian.jira.infrastructure.account.domain.JiraUserContextRepository
import com.atlassian.jira.infrastructure.account.impl.config.AuthenticationFeatureFlagConfig
import com.atlassian.jira.infrastructure.account.impl.domain.JiraUserContextRepositoryImpl
import com.atlassian.mobilekit.module.user.LogoutDelegate
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

/**
 * Signing in and out, and the signed-in user's context, for the whole app: none of it depends on
 * one account.
 */
@Module
class UnauthenticatedAccountModule {

    /**
     * The Context used is the one qualified with DefaultAppTheme, and the scope is the one
     * qualified with Process. The eight values are passed on in the same order as the
     * DefaultAuthenticationDelegate constructor.
     */
    @Singleton
    @Provides
    @JvmName("provideAuthenticationDelegate\$impl_release")
    internal fun provideAuthenticationDelegate(
        @DefaultAppTheme
        context: Context,
        accountRepository: AccountRepository,
        authenticationHelperRetriever: AuthenticationHelperRetriever,
        loginNavigation: LoginNavigation,
        @Process processScope: CoroutineScope,
        analytics: JiraV3EventTracker,
        errorEventLogger: ErrorEventLogger,
        authenticationFeatureFlagConfig: AuthenticationFeatureFlagConfig
    ): AuthenticationDelegate = DefaultAuthenticationDelegate(
        context,
        accountRepository,
        authenticationHelperRetriever,
        loginNavigation,
        processScope,
        analytics,
        errorEventLogger,
        authenticationFeatureFlagConfig
    )

    /**
     * The sign-in library's modules (step-up, device compliance) sign accounts out through the
     * app's own authentication delegate.
     */
    @Singleton
    @Provides
    @JvmName("provideLogoutDelegate\$impl_release")
    internal fun provideLogoutDelegate(authenticationDelegate: AuthenticationDelegate): LogoutDelegate =
        authenticationDelegate

    /**
     * Singleton here keeps one JiraUserContextRepository per component, whether or not
     * JiraUserContextRepositoryImpl is scoped itself.
     */
    @Singleton
    @Provides
    @JvmName("provideUserContextProviderRepository\$impl_release")
    internal fun provideUserContextProviderRepository(
        impl: JiraUserContextRepositoryImpl
    ): JiraUserContextRepository = impl
}

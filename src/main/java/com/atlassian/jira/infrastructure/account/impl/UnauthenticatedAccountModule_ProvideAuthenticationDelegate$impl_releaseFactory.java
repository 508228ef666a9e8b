/*
 * Supplies the AuthenticationDelegate from UnauthenticatedAccountModule to the dependency graph.
 * It holds the module instance and eight providers, and the constructor and create only store
 * these references. get() resolves each provider in parameter order and hands the values to the
 * static provide method. That method calls the module's provideAuthenticationDelegate and rejects
 * a null result. This class does no caching: every get() calls the module again.
 */
package com.atlassian.jira.infrastructure.account.impl;

import android.content.Context;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate;
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger;
import com.atlassian.jira.infrastructure.account.AccountRepository;
import com.atlassian.jira.infrastructure.account.AuthenticationHelperRetriever;
import com.atlassian.jira.infrastructure.account.LoginNavigation;
import com.atlassian.jira.infrastructure.account.impl.config.AuthenticationFeatureFlagConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class UnauthenticatedAccountModule_ProvideAuthenticationDelegate$impl_releaseFactory implements Factory<AuthenticationDelegate> {
  /**
   * The module is kept as an instance because provideAuthenticationDelegate is an instance member
   * of it, not a static function.
   */
  private final UnauthenticatedAccountModule module;

  /**
   * The field order follows the module method's parameters, and get() passes the resolved values
   * in that same order.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AuthenticationHelperRetriever> authenticationHelperRetrieverProvider;

  private final Provider<LoginNavigation> loginNavigationProvider;

  private final Provider<CoroutineScope> processScopeProvider;

  private final Provider<JiraV3EventTracker> analyticsProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<AuthenticationFeatureFlagConfig> authenticationFeatureFlagConfigProvider;

  /**
   * Only stores references. The parameter order mirrors the module method, which takes these types
   * by position.
   */
  public UnauthenticatedAccountModule_ProvideAuthenticationDelegate$impl_releaseFactory(
      UnauthenticatedAccountModule module, Provider<Context> contextProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AuthenticationHelperRetriever> authenticationHelperRetrieverProvider,
      Provider<LoginNavigation> loginNavigationProvider,
      Provider<CoroutineScope> processScopeProvider,
      Provider<JiraV3EventTracker> analyticsProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<AuthenticationFeatureFlagConfig> authenticationFeatureFlagConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.authenticationHelperRetrieverProvider = authenticationHelperRetrieverProvider;
    this.loginNavigationProvider = loginNavigationProvider;
    this.processScopeProvider = processScopeProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.authenticationFeatureFlagConfigProvider = authenticationFeatureFlagConfigProvider;
  }

  @Override
  public AuthenticationDelegate get() {
    // Each call resolves all eight providers, so any unscoped dependency is built anew. It then
    // calls the module again, which gives a new delegate unless a caller caches the result.
    return provideAuthenticationDelegate$impl_release(module, contextProvider.get(), accountRepositoryProvider.get(), authenticationHelperRetrieverProvider.get(), loginNavigationProvider.get(), processScopeProvider.get(), analyticsProvider.get(), errorEventLoggerProvider.get(), authenticationFeatureFlagConfigProvider.get());
  }

  /**
   * This is a static alias of the constructor with no caching, so two calls return two independent
   * factories sharing the same providers.
   */
  public static UnauthenticatedAccountModule_ProvideAuthenticationDelegate$impl_releaseFactory create(
      UnauthenticatedAccountModule module, Provider<Context> contextProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AuthenticationHelperRetriever> authenticationHelperRetrieverProvider,
      Provider<LoginNavigation> loginNavigationProvider,
      Provider<CoroutineScope> processScopeProvider,
      Provider<JiraV3EventTracker> analyticsProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<AuthenticationFeatureFlagConfig> authenticationFeatureFlagConfigProvider) {
    return new UnauthenticatedAccountModule_ProvideAuthenticationDelegate$impl_releaseFactory(module, contextProvider, accountRepositoryProvider, authenticationHelperRetrieverProvider, loginNavigationProvider, processScopeProvider, analyticsProvider, errorEventLoggerProvider, authenticationFeatureFlagConfigProvider);
  }

  /**
   * Takes resolved values directly, so the module can be called without any provider objects.
   */
  public static AuthenticationDelegate provideAuthenticationDelegate$impl_release(
      UnauthenticatedAccountModule instance, Context context, AccountRepository accountRepository,
      AuthenticationHelperRetriever authenticationHelperRetriever, LoginNavigation loginNavigation,
      CoroutineScope processScope, JiraV3EventTracker analytics, ErrorEventLogger errorEventLogger,
      AuthenticationFeatureFlagConfig authenticationFeatureFlagConfig) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // delegate never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationDelegate$impl_release(context, accountRepository, authenticationHelperRetriever, loginNavigation, processScope, analytics, errorEventLogger, authenticationFeatureFlagConfig));
  }
}

/*
 * Provides the EUSModuleApi through ApplicationAuthModule.provideEUSApi, combining six inputs: the
 * Application, an AuthApi, anonymous tracking, a JiraUserContextRepository, a LogoutDelegate and
 * an experiments client. The AuthApi input has the same type as the output of
 * ApplicationAuthModule_ProvideAuthApiFactory. The constructor and create() store providers only,
 * and get() does the resolution.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import android.app.Application;

import com.atlassian.jira.infrastructure.account.domain.JiraUserContextRepository;
import com.atlassian.mobilekit.experiments.ExperimentsClient;
import com.atlassian.mobilekit.module.authentication.AuthApi;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;
import com.atlassian.mobilekit.module.eus.EUSModuleApi;
import com.atlassian.mobilekit.module.user.LogoutDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationAuthModule_ProvideEUSApiFactory implements Factory<EUSModuleApi> {
  private final ApplicationAuthModule module;

  private final Provider<Application> applicationProvider;

  /**
   * The AuthApi is resolved fresh on each get() through this provider. Whether it is the same
   * instance every time depends on how the component scopes that binding.
   */
  private final Provider<AuthApi> authApiProvider;

  private final Provider<AtlassianAnonymousTracking> anonymousTrackingProvider;

  private final Provider<JiraUserContextRepository> userContextRepositoryProvider;

  private final Provider<LogoutDelegate> logoutDelegateProvider;

  private final Provider<ExperimentsClient> experimentsClientProvider;

  public ApplicationAuthModule_ProvideEUSApiFactory(ApplicationAuthModule module,
      Provider<Application> applicationProvider, Provider<AuthApi> authApiProvider,
      Provider<AtlassianAnonymousTracking> anonymousTrackingProvider,
      Provider<JiraUserContextRepository> userContextRepositoryProvider,
      Provider<LogoutDelegate> logoutDelegateProvider,
      Provider<ExperimentsClient> experimentsClientProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.authApiProvider = authApiProvider;
    this.anonymousTrackingProvider = anonymousTrackingProvider;
    this.userContextRepositoryProvider = userContextRepositoryProvider;
    this.logoutDelegateProvider = logoutDelegateProvider;
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public EUSModuleApi get() {
    // The six lookups run left to right on each call, with the AuthApi resolved second after the
    // Application. A failure in any of them stops the call before provideEUSApi runs.
    return provideEUSApi(module, applicationProvider.get(), authApiProvider.get(), anonymousTrackingProvider.get(), userContextRepositoryProvider.get(), logoutDelegateProvider.get(), experimentsClientProvider.get());
  }

  /**
   * This mirrors the constructor's parameter order. Each provider type is distinct, so the
   * compiler rejects a swapped pair.
   */
  public static ApplicationAuthModule_ProvideEUSApiFactory create(ApplicationAuthModule module,
      Provider<Application> applicationProvider, Provider<AuthApi> authApiProvider,
      Provider<AtlassianAnonymousTracking> anonymousTrackingProvider,
      Provider<JiraUserContextRepository> userContextRepositoryProvider,
      Provider<LogoutDelegate> logoutDelegateProvider,
      Provider<ExperimentsClient> experimentsClientProvider) {
    return new ApplicationAuthModule_ProvideEUSApiFactory(module, applicationProvider, authApiProvider, anonymousTrackingProvider, userContextRepositoryProvider, logoutDelegateProvider, experimentsClientProvider);
  }

  public static EUSModuleApi provideEUSApi(ApplicationAuthModule instance, Application application,
      AuthApi authApi, AtlassianAnonymousTracking anonymousTracking,
      JiraUserContextRepository userContextRepository, LogoutDelegate logoutDelegate,
      ExperimentsClient experimentsClient) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // consumers of EUSModuleApi never receive null from this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideEUSApi(application, authApi, anonymousTracking, userContextRepository, logoutDelegate, experimentsClient));
  }
}

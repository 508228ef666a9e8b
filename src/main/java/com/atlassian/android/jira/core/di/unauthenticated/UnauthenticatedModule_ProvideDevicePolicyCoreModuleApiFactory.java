/*
 * Supplies a DevicePolicyCoreModuleApi to Dagger by pulling four dependencies from their providers
 * and handing them, with the module, to the module's provideDevicePolicyCoreModuleApi method. The
 * constructor or create only stores the module and providers. Each get call resolves the
 * dependencies afresh. The static provideDevicePolicyCoreModuleApi makes the null-checked module
 * call itself, so callers that already have the arguments can use it without a factory instance.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import android.app.Application;

import com.atlassian.jira.infrastructure.account.domain.JiraUserContextRepository;
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi;
import com.atlassian.mobilekit.experiments.ExperimentsClient;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnauthenticatedModule_ProvideDevicePolicyCoreModuleApiFactory implements Factory<DevicePolicyCoreModuleApi> {
  /**
   * Module whose provideDevicePolicyCoreModuleApi method builds the result; every get call goes
   * through this one instance.
   */
  private final UnauthenticatedModule module;

  private final Provider<AtlassianAnonymousTracking> trackingProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ExperimentsClient> experimentsClientProvider;

  private final Provider<JiraUserContextRepository> userContextRepositoryProvider;

  public UnauthenticatedModule_ProvideDevicePolicyCoreModuleApiFactory(UnauthenticatedModule module,
      Provider<AtlassianAnonymousTracking> trackingProvider,
      Provider<Application> applicationProvider,
      Provider<ExperimentsClient> experimentsClientProvider,
      Provider<JiraUserContextRepository> userContextRepositoryProvider) {
    this.module = module;
    this.trackingProvider = trackingProvider;
    this.applicationProvider = applicationProvider;
    this.experimentsClientProvider = experimentsClientProvider;
    this.userContextRepositoryProvider = userContextRepositoryProvider;
  }

  @Override
  public DevicePolicyCoreModuleApi get() {
    // Java evaluates arguments left to right, so the tracking, application, experiments client and
    // user context providers are queried in that order, each once per get call. Nothing is cached
    // in this class, so whether repeated calls share an instance depends on the module method and
    // the providers.
    return provideDevicePolicyCoreModuleApi(module, trackingProvider.get(), applicationProvider.get(), experimentsClientProvider.get(), userContextRepositoryProvider.get());
  }

  public static UnauthenticatedModule_ProvideDevicePolicyCoreModuleApiFactory create(
      UnauthenticatedModule module, Provider<AtlassianAnonymousTracking> trackingProvider,
      Provider<Application> applicationProvider,
      Provider<ExperimentsClient> experimentsClientProvider,
      Provider<JiraUserContextRepository> userContextRepositoryProvider) {
    return new UnauthenticatedModule_ProvideDevicePolicyCoreModuleApiFactory(module, trackingProvider, applicationProvider, experimentsClientProvider, userContextRepositoryProvider);
  }

  public static DevicePolicyCoreModuleApi provideDevicePolicyCoreModuleApi(
      UnauthenticatedModule instance, AtlassianAnonymousTracking tracking, Application application,
      ExperimentsClient experimentsClient, JiraUserContextRepository userContextRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePolicyCoreModuleApi(tracking, application, experimentsClient, userContextRepository));
  }
}

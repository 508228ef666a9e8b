/*
 * Produces the FeatureFlagClient binding. get fetches the Application and the anonymous tracker
 * from their providers and passes both to the module's provideFeatureFlagClient. The static method
 * can be used directly when both arguments are already in hand.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import android.app.Application;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnauthenticatedModule_ProvideFeatureFlagClientFactory implements Factory<FeatureFlagClient> {
  private final UnauthenticatedModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AtlassianAnonymousTracking> trackerProvider;

  public UnauthenticatedModule_ProvideFeatureFlagClientFactory(UnauthenticatedModule module,
      Provider<Application> applicationProvider,
      Provider<AtlassianAnonymousTracking> trackerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public FeatureFlagClient get() {
    // The Application is resolved before the tracker because Java evaluates arguments left to
    // right; both are fetched anew on every get call.
    return provideFeatureFlagClient(module, applicationProvider.get(), trackerProvider.get());
  }

  public static UnauthenticatedModule_ProvideFeatureFlagClientFactory create(
      UnauthenticatedModule module, Provider<Application> applicationProvider,
      Provider<AtlassianAnonymousTracking> trackerProvider) {
    return new UnauthenticatedModule_ProvideFeatureFlagClientFactory(module, applicationProvider, trackerProvider);
  }

  public static FeatureFlagClient provideFeatureFlagClient(UnauthenticatedModule instance,
      Application application, AtlassianAnonymousTracking tracker) {
    // Null-checked so that a provides method returning null fails here with NullPointerException
    // instead of later at the point of use.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlagClient(application, tracker));
  }
}

/*
 * Creates the AtlassianAnonymousTracking binding from the Application and a set of Destination
 * objects. get() pulls both from their providers, passes them to
 * UnauthenticatedModule.provideAtlassianAnonymousTracking and checks the result for null. No
 * instance is kept, so every get() yields whatever the module returns for that call.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import android.app.Application;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;
import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class UnauthenticatedModule_ProvideAtlassianAnonymousTrackingFactory implements Factory<AtlassianAnonymousTracking> {
  private final UnauthenticatedModule module;

  private final Provider<Application> applicationProvider;

  /**
   * The Destination set is taken whole from its provider. This factory neither filters it nor
   * checks whether it is empty, so an empty set goes to the module unchanged.
   */
  private final Provider<Set<Destination>> destinationsProvider;

  public UnauthenticatedModule_ProvideAtlassianAnonymousTrackingFactory(
      UnauthenticatedModule module, Provider<Application> applicationProvider,
      Provider<Set<Destination>> destinationsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.destinationsProvider = destinationsProvider;
  }

  @Override
  public AtlassianAnonymousTracking get() {
    return provideAtlassianAnonymousTracking(module, applicationProvider.get(), destinationsProvider.get());
  }

  public static UnauthenticatedModule_ProvideAtlassianAnonymousTrackingFactory create(
      UnauthenticatedModule module, Provider<Application> applicationProvider,
      Provider<Set<Destination>> destinationsProvider) {
    return new UnauthenticatedModule_ProvideAtlassianAnonymousTrackingFactory(module, applicationProvider, destinationsProvider);
  }

  public static AtlassianAnonymousTracking provideAtlassianAnonymousTracking(
      UnauthenticatedModule instance, Application application, Set<Destination> destinations) {
    // A null tracking object from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAtlassianAnonymousTracking(application, destinations));
  }
}

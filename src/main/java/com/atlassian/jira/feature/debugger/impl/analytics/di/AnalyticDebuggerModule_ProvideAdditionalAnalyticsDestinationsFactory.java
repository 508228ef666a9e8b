/*
 * Provides, for injection, the one-element set of destinations from AnalyticDebuggerModule. get
 * takes a destination from its provider and passes it through the static
 * provideAdditionalAnalyticsDestinations to the module's method. create and the constructor only
 * store the provider.
 */
package com.atlassian.jira.feature.debugger.impl.analytics.di;

import com.atlassian.jira.feature.debugger.impl.analytics.AnalyticDebugLoggerDestination;
import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class AnalyticDebuggerModule_ProvideAdditionalAnalyticsDestinationsFactory implements Factory<Set<Destination>> {
  private final Provider<AnalyticDebugLoggerDestination> analyticDebugLoggerDestinationProvider;

  public AnalyticDebuggerModule_ProvideAdditionalAnalyticsDestinationsFactory(Provider<AnalyticDebugLoggerDestination> analyticDebugLoggerDestinationProvider) {
    this.analyticDebugLoggerDestinationProvider = analyticDebugLoggerDestinationProvider;
  }

  @Override
  public Set<Destination> get() {
    return provideAdditionalAnalyticsDestinations(analyticDebugLoggerDestinationProvider.get());
  }

  public static AnalyticDebuggerModule_ProvideAdditionalAnalyticsDestinationsFactory create(Provider<AnalyticDebugLoggerDestination> analyticDebugLoggerDestinationProvider) {
    return new AnalyticDebuggerModule_ProvideAdditionalAnalyticsDestinationsFactory(analyticDebugLoggerDestinationProvider);
  }

  public static Set<Destination> provideAdditionalAnalyticsDestinations(AnalyticDebugLoggerDestination analyticDebugLoggerDestination) {
    // checkNotNullFromProvides throws if the module method returns null. That cannot happen here
    // because setOf does not return null, and the result holds exactly the given destination.
    return Preconditions.checkNotNullFromProvides(AnalyticDebuggerModule.INSTANCE.provideAdditionalAnalyticsDestinations(analyticDebugLoggerDestination));
  }
}

/*
 * Exposes the module's set of extra analytics Destination objects. The module method takes no
 * inputs, so the factory holds only the module and asks it again on every get() call.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated;

import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class BaseApplicationModule_ProvideAdditionalAnalyticsDestinationsFactory implements Factory<Set<Destination>> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideAdditionalAnalyticsDestinationsFactory(
      BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public Set<Destination> get() {
    return provideAdditionalAnalyticsDestinations(module);
  }

  public static BaseApplicationModule_ProvideAdditionalAnalyticsDestinationsFactory create(
      BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideAdditionalAnalyticsDestinationsFactory(module);
  }

  public static Set<Destination> provideAdditionalAnalyticsDestinations(
      BaseApplicationModule instance) {
    // A null set from the module is rejected with a NullPointerException. An empty set passes
    // through and is returned as is.
    return Preconditions.checkNotNullFromProvides(instance.provideAdditionalAnalyticsDestinations());
  }
}

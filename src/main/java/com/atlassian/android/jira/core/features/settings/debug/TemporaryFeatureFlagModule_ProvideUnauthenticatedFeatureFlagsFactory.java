/*
 * Exposes the feature flag keys that TemporaryFeatureFlagModule marks for unauthenticated use as a
 * Dagger Factory. It has the same shape as the module's other key-set factory but calls
 * provideUnauthenticatedFeatureFlags, and each get() asks the stored module again instead of
 * reusing an earlier result.
 */
package com.atlassian.android.jira.core.features.settings.debug;

import com.atlassian.mobilekit.module.featureflags.FeatureFlagKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class TemporaryFeatureFlagModule_ProvideUnauthenticatedFeatureFlagsFactory implements Factory<Set<FeatureFlagKey<?>>> {
  private final TemporaryFeatureFlagModule module;

  public TemporaryFeatureFlagModule_ProvideUnauthenticatedFeatureFlagsFactory(TemporaryFeatureFlagModule module) {
    this.module = module;
  }

  @Override
  public Set<FeatureFlagKey<?>> get() {
    return provideUnauthenticatedFeatureFlags(module);
  }

  public static TemporaryFeatureFlagModule_ProvideUnauthenticatedFeatureFlagsFactory create(
      TemporaryFeatureFlagModule module) {
    return new TemporaryFeatureFlagModule_ProvideUnauthenticatedFeatureFlagsFactory(module);
  }

  public static Set<FeatureFlagKey<?>> provideUnauthenticatedFeatureFlags(
      TemporaryFeatureFlagModule instance) {
    // A null set from the module fails here with an exception instead of reaching the injected
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideUnauthenticatedFeatureFlags());
  }
}

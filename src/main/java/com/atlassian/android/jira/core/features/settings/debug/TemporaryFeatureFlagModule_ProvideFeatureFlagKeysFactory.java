/*
 * Exposes the set of feature flag keys from TemporaryFeatureFlagModule as a Dagger Factory. get()
 * delegates to the static provideFeatureFlagKeys, passing the module held since construction, so
 * each call asks the module afresh rather than caching a set.
 */
package com.atlassian.android.jira.core.features.settings.debug;

import com.atlassian.mobilekit.module.featureflags.FeatureFlagKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class TemporaryFeatureFlagModule_ProvideFeatureFlagKeysFactory implements Factory<Set<FeatureFlagKey<?>>> {
  private final TemporaryFeatureFlagModule module;

  public TemporaryFeatureFlagModule_ProvideFeatureFlagKeysFactory(TemporaryFeatureFlagModule module) {
    this.module = module;
  }

  @Override
  public Set<FeatureFlagKey<?>> get() {
    return provideFeatureFlagKeys(module);
  }

  public static TemporaryFeatureFlagModule_ProvideFeatureFlagKeysFactory create(TemporaryFeatureFlagModule module) {
    return new TemporaryFeatureFlagModule_ProvideFeatureFlagKeysFactory(module);
  }

  public static Set<FeatureFlagKey<?>> provideFeatureFlagKeys(TemporaryFeatureFlagModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so consumers of this
    // binding never see a null set.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlagKeys());
  }
}

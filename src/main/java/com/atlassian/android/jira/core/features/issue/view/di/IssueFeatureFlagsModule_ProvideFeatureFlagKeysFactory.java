/*
 * Exposes the set of FeatureFlagKey values from IssueFeatureFlagsModule.INSTANCE as an injectable
 * binding through one shared, dependency-free factory.
 */
package com.atlassian.android.jira.core.features.issue.view.di;

import com.atlassian.mobilekit.module.featureflags.FeatureFlagKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class IssueFeatureFlagsModule_ProvideFeatureFlagKeysFactory implements Factory<Set<FeatureFlagKey<?>>> {
  @Override
  public Set<FeatureFlagKey<?>> get() {
    return provideFeatureFlagKeys();
  }

  public static IssueFeatureFlagsModule_ProvideFeatureFlagKeysFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<FeatureFlagKey<?>> provideFeatureFlagKeys() {
    // The module is asked again on each call, and a null result raises a NullPointerException
    // instead of being injected.
    return Preconditions.checkNotNullFromProvides(IssueFeatureFlagsModule.INSTANCE.provideFeatureFlagKeys());
  }

  private static final class InstanceHolder {
    private static final IssueFeatureFlagsModule_ProvideFeatureFlagKeysFactory INSTANCE = new IssueFeatureFlagsModule_ProvideFeatureFlagKeysFactory();
  }
}

/*
 * Exposes the set of ExperimentKey values returned by IssueFeatureFlagsModule.INSTANCE as an
 * injectable binding, through one shared factory that has no dependencies.
 */
package com.atlassian.android.jira.core.features.issue.view.di;

import com.atlassian.jira.infrastructure.experimentsclient.ExperimentKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class IssueFeatureFlagsModule_ProvideExperimentAndGateKeys$base_releaseFactory implements Factory<Set<ExperimentKey>> {
  @Override
  public Set<ExperimentKey> get() {
    return provideExperimentAndGateKeys$base_release();
  }

  public static IssueFeatureFlagsModule_ProvideExperimentAndGateKeys$base_releaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static Set<ExperimentKey> provideExperimentAndGateKeys$base_release() {
    // The module is asked on every call; checkNotNullFromProvides throws a NullPointerException if
    // it returns null, so consumers of the set never receive null.
    return Preconditions.checkNotNullFromProvides(IssueFeatureFlagsModule.INSTANCE.provideExperimentAndGateKeys$base_release());
  }

  private static final class InstanceHolder {
    private static final IssueFeatureFlagsModule_ProvideExperimentAndGateKeys$base_releaseFactory INSTANCE = new IssueFeatureFlagsModule_ProvideExperimentAndGateKeys$base_releaseFactory();
  }
}

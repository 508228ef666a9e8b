/*
 * Exposes the set of experiment keys from CreateIssueFeatureFlagsModule to Dagger. The factory has
 * no dependencies, so create() returns one shared instance. get() calls into the module's
 * singleton each time.
 */
package com.atlassian.android.jira.core.features.issue.create.di;

import com.atlassian.jira.infrastructure.experimentsclient.ExperimentKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class CreateIssueFeatureFlagsModule_ProvideExperimentAndGateKeys$base_releaseFactory implements Factory<Set<ExperimentKey>> {
  @Override
  public Set<ExperimentKey> get() {
    return provideExperimentAndGateKeys$base_release();
  }

  public static CreateIssueFeatureFlagsModule_ProvideExperimentAndGateKeys$base_releaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if the module returns null, so a null set fails here instead
   * of reaching the code that consumes the keys.
   */
  public static Set<ExperimentKey> provideExperimentAndGateKeys$base_release() {
    return Preconditions.checkNotNullFromProvides(CreateIssueFeatureFlagsModule.INSTANCE.provideExperimentAndGateKeys$base_release());
  }

  /**
   * Lazy holder: the shared factory is made once, on the first call to create().
   */
  private static final class InstanceHolder {
    private static final CreateIssueFeatureFlagsModule_ProvideExperimentAndGateKeys$base_releaseFactory INSTANCE = new CreateIssueFeatureFlagsModule_ProvideExperimentAndGateKeys$base_releaseFactory();
  }
}

/*
 * Builds SprintFieldEditor objects for Dagger from two providers, a FragmentManager and the sprint
 * feature-flag config. get() resolves both and passes them in that order to newInstance, which
 * hands them straight to the SprintFieldEditor constructor. create() and the constructor take the
 * providers in the same order.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation;

import androidx.fragment.app.FragmentManager;

import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.SprintFeatureFlagConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SprintFieldEditor_Factory implements Factory<SprintFieldEditor> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<SprintFeatureFlagConfig> sprintFeatureFlagConfigProvider;

  public SprintFieldEditor_Factory(Provider<FragmentManager> fragmentManagerProvider,
      Provider<SprintFeatureFlagConfig> sprintFeatureFlagConfigProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.sprintFeatureFlagConfigProvider = sprintFeatureFlagConfigProvider;
  }

  @Override
  public SprintFieldEditor get() {
    // Both providers are called on every get(), so each editor gets its own lookup of the
    // FragmentManager and of the config.
    return newInstance(fragmentManagerProvider.get(), sprintFeatureFlagConfigProvider.get());
  }

  public static SprintFieldEditor_Factory create(Provider<FragmentManager> fragmentManagerProvider,
      Provider<SprintFeatureFlagConfig> sprintFeatureFlagConfigProvider) {
    return new SprintFieldEditor_Factory(fragmentManagerProvider, sprintFeatureFlagConfigProvider);
  }

  public static SprintFieldEditor newInstance(FragmentManager fragmentManager,
      SprintFeatureFlagConfig sprintFeatureFlagConfig) {
    return new SprintFieldEditor(fragmentManager, sprintFeatureFlagConfig);
  }
}

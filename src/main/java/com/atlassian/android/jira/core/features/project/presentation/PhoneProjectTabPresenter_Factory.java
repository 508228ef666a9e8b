/*
 * Creates a PhoneProjectTabPresenter from a JsdRebrandConfig and the ProjectsFragment that will
 * host it. get() resolves both providers and builds a new presenter through newInstance every
 * time, so the presenter is only shared if the consumer keeps it.
 */
package com.atlassian.android.jira.core.features.project.presentation;

import com.atlassian.android.jira.core.features.config.JsdRebrandConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneProjectTabPresenter_Factory implements Factory<PhoneProjectTabPresenter> {
  private final Provider<JsdRebrandConfig> jsdRebrandConfigProvider;

  /**
   * The presenter is tied to a ProjectsFragment, so this factory only works inside a graph that
   * can supply that fragment.
   */
  private final Provider<ProjectsFragment> fragmentProvider;

  public PhoneProjectTabPresenter_Factory(Provider<JsdRebrandConfig> jsdRebrandConfigProvider,
      Provider<ProjectsFragment> fragmentProvider) {
    this.jsdRebrandConfigProvider = jsdRebrandConfigProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PhoneProjectTabPresenter get() {
    // The config comes first and the fragment second, matching the constructor.
    return newInstance(jsdRebrandConfigProvider.get(), fragmentProvider.get());
  }

  public static PhoneProjectTabPresenter_Factory create(
      Provider<JsdRebrandConfig> jsdRebrandConfigProvider,
      Provider<ProjectsFragment> fragmentProvider) {
    return new PhoneProjectTabPresenter_Factory(jsdRebrandConfigProvider, fragmentProvider);
  }

  public static PhoneProjectTabPresenter newInstance(JsdRebrandConfig jsdRebrandConfig,
      ProjectsFragment fragment) {
    // A direct constructor call, so the presenter gets the same fragment reference that was passed
    // in.
    return new PhoneProjectTabPresenter(jsdRebrandConfig, fragment);
  }
}

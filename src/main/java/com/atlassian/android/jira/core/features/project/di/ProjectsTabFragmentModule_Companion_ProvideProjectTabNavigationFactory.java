/*
 * Exposes a ProjectTabNavigationImpl as the ProjectTabNavigation interface by passing it through
 * ProjectsTabFragmentModule.Companion.provideProjectTabNavigation. The implementation is taken
 * from its Provider on every get call, and the result is null-checked before it is returned.
 */
package com.atlassian.android.jira.core.features.project.di;

import com.atlassian.android.jira.core.features.pvs.ui.ProjectTabNavigationImpl;
import com.atlassian.jira.feature.project.impl.pvs.ui.ProjectTabNavigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProjectsTabFragmentModule_Companion_ProvideProjectTabNavigationFactory implements Factory<ProjectTabNavigation> {
  private final Provider<ProjectTabNavigationImpl> implProvider;

  public ProjectsTabFragmentModule_Companion_ProvideProjectTabNavigationFactory(
      Provider<ProjectTabNavigationImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public ProjectTabNavigation get() {
    // Fetches the implementation each time, so any sharing between calls depends on how
    // ProjectTabNavigationImpl is provided.
    return provideProjectTabNavigation(implProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static ProjectsTabFragmentModule_Companion_ProvideProjectTabNavigationFactory create(
      Provider<ProjectTabNavigationImpl> implProvider) {
    return new ProjectsTabFragmentModule_Companion_ProvideProjectTabNavigationFactory(implProvider);
  }

  public static ProjectTabNavigation provideProjectTabNavigation(ProjectTabNavigationImpl impl) {
    // Throws a NullPointerException if the module method returns null, so consumers of
    // ProjectTabNavigation never see null.
    return Preconditions.checkNotNullFromProvides(ProjectsTabFragmentModule.Companion.provideProjectTabNavigation(impl));
  }
}

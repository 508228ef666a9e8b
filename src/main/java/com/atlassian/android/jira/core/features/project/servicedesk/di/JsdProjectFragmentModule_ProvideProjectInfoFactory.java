/*
 * Supplies the ProjectInfo for a JsdProjectFragment by taking the fragment from its provider and
 * asking the single JsdProjectFragmentModule INSTANCE to derive the value from it, once per get.
 */
package com.atlassian.android.jira.core.features.project.servicedesk.di;

import com.atlassian.android.jira.core.features.project.data.ProjectInfo;
import com.atlassian.android.jira.core.features.project.servicedesk.JsdProjectFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JsdProjectFragmentModule_ProvideProjectInfoFactory implements Factory<ProjectInfo> {
  private final Provider<JsdProjectFragment> fragmentProvider;

  public JsdProjectFragmentModule_ProvideProjectInfoFactory(
      Provider<JsdProjectFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ProjectInfo get() {
    return provideProjectInfo(fragmentProvider.get());
  }

  public static JsdProjectFragmentModule_ProvideProjectInfoFactory create(
      Provider<JsdProjectFragment> fragmentProvider) {
    return new JsdProjectFragmentModule_ProvideProjectInfoFactory(fragmentProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module returns null, so a missing ProjectInfo fails
   * right here instead of reaching whatever consumes this binding.
   */
  public static ProjectInfo provideProjectInfo(JsdProjectFragment fragment) {
    return Preconditions.checkNotNullFromProvides(JsdProjectFragmentModule.INSTANCE
        .provideProjectInfo(fragment));
  }
}

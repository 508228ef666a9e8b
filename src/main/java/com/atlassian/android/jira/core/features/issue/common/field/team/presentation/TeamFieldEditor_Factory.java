/*
 * Builds TeamFieldEditor objects from a FragmentManager and a TeamPickerViewModel.Factory. Both
 * come from providers that are stored at construction and resolved only when get() runs.
 */
package com.atlassian.android.jira.core.features.issue.common.field.team.presentation;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamFieldEditor_Factory implements Factory<TeamFieldEditor> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<TeamPickerViewModel.Factory> viewModelFactoryProvider;

  public TeamFieldEditor_Factory(Provider<FragmentManager> fragmentManagerProvider,
      Provider<TeamPickerViewModel.Factory> viewModelFactoryProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public TeamFieldEditor get() {
    // A new editor is constructed on each call. The FragmentManager is fetched at call time, so
    // the editor is bound to whichever manager the provider supplies then.
    return newInstance(fragmentManagerProvider.get(), viewModelFactoryProvider.get());
  }

  public static TeamFieldEditor_Factory create(Provider<FragmentManager> fragmentManagerProvider,
      Provider<TeamPickerViewModel.Factory> viewModelFactoryProvider) {
    return new TeamFieldEditor_Factory(fragmentManagerProvider, viewModelFactoryProvider);
  }

  /**
   * The fragment manager comes first and the view-model factory second, matching the
   * TeamFieldEditor constructor.
   */
  public static TeamFieldEditor newInstance(FragmentManager fragmentManager,
      TeamPickerViewModel.Factory viewModelFactory) {
    return new TeamFieldEditor(fragmentManager, viewModelFactory);
  }
}

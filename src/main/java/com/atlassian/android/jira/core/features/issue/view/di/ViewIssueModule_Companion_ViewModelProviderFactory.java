/*
 * Supplies a ViewModelProvider to Dagger by asking the ViewIssueFragment provider and the
 * ViewModelFactory provider afresh on every get() and handing both to
 * ViewIssueModule.Companion.viewModelProvider. The static viewModelProvider method holds that
 * call, so the same null check applies whether the instance get() path or a direct static call is
 * used.
 */
package com.atlassian.android.jira.core.features.issue.view.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.arch.ViewModelFactory;
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewIssueModule_Companion_ViewModelProviderFactory implements Factory<ViewModelProvider> {
  private final Provider<ViewIssueFragment> fragmentProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ViewIssueModule_Companion_ViewModelProviderFactory(
      Provider<ViewIssueFragment> fragmentProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public ViewModelProvider get() {
    return viewModelProvider(fragmentProvider.get(), viewModelFactoryProvider.get());
  }

  public static ViewIssueModule_Companion_ViewModelProviderFactory create(
      Provider<ViewIssueFragment> fragmentProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ViewIssueModule_Companion_ViewModelProviderFactory(fragmentProvider, viewModelFactoryProvider);
  }

  public static ViewModelProvider viewModelProvider(ViewIssueFragment fragment,
      ViewModelFactory viewModelFactory) {
    // checkNotNullFromProvides throws if the module method returns null, so a null provider shows
    // up here instead of later inside the fragment.
    return Preconditions.checkNotNullFromProvides(ViewIssueModule.Companion.viewModelProvider(fragment, viewModelFactory));
  }
}

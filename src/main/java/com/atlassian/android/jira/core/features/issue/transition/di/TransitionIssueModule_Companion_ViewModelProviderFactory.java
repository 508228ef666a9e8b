/*
 * Supplies the ViewModelProvider for the transition screen. It combines the
 * TransitionScreenFragment with the app's ViewModelFactory through
 * TransitionIssueModule.Companion.viewModelProvider and rejects a null result.
 */
package com.atlassian.android.jira.core.features.issue.transition.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.arch.ViewModelFactory;
import com.atlassian.android.jira.core.features.issue.transition.TransitionScreenFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransitionIssueModule_Companion_ViewModelProviderFactory implements Factory<ViewModelProvider> {
  private final Provider<TransitionScreenFragment> fragmentProvider;

  /**
   * Kept apart from the fragment provider so that the fragment and the ViewModelFactory are each
   * resolved from their own binding.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public TransitionIssueModule_Companion_ViewModelProviderFactory(
      Provider<TransitionScreenFragment> fragmentProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public ViewModelProvider get() {
    // Both providers are resolved on every call, the fragment first, so each get produces a fresh
    // ViewModelProvider from the module.
    return viewModelProvider(fragmentProvider.get(), viewModelFactoryProvider.get());
  }

  public static TransitionIssueModule_Companion_ViewModelProviderFactory create(
      Provider<TransitionScreenFragment> fragmentProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new TransitionIssueModule_Companion_ViewModelProviderFactory(fragmentProvider, viewModelFactoryProvider);
  }

  public static ViewModelProvider viewModelProvider(TransitionScreenFragment fragment,
      ViewModelFactory viewModelFactory) {
    // Dagger's checkNotNullFromProvides throws if the module returns null, so a null
    // ViewModelProvider never reaches the code that receives it.
    return Preconditions.checkNotNullFromProvides(TransitionIssueModule.Companion.viewModelProvider(fragment, viewModelFactory));
  }
}

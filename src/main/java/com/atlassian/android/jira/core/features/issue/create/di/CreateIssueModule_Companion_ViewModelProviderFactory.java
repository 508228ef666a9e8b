/*
 * Builds the androidx ViewModelProvider for CreateIssueFragment from the fragment and the app's
 * ViewModelFactory, both fetched from their providers on each get().
 * CreateIssueModule.Companion.viewModelProvider combines the two. The static viewModelProvider
 * method offers the same path to callers that already hold both values.
 */
package com.atlassian.android.jira.core.features.issue.create.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.arch.ViewModelFactory;
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateIssueModule_Companion_ViewModelProviderFactory implements Factory<ViewModelProvider> {
  private final Provider<CreateIssueFragment> fragmentProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CreateIssueModule_Companion_ViewModelProviderFactory(
      Provider<CreateIssueFragment> fragmentProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public ViewModelProvider get() {
    // The fragment is fetched before the factory, matching the module method's parameter order.
    return viewModelProvider(fragmentProvider.get(), viewModelFactoryProvider.get());
  }

  public static CreateIssueModule_Companion_ViewModelProviderFactory create(
      Provider<CreateIssueFragment> fragmentProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CreateIssueModule_Companion_ViewModelProviderFactory(fragmentProvider, viewModelFactoryProvider);
  }

  public static ViewModelProvider viewModelProvider(CreateIssueFragment fragment,
      ViewModelFactory viewModelFactory) {
    // A null from the module throws here rather than reaching code that asks for view models.
    return Preconditions.checkNotNullFromProvides(CreateIssueModule.Companion.viewModelProvider(fragment, viewModelFactory));
  }
}

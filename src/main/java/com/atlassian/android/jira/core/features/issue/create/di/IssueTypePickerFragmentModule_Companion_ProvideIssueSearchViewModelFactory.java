/*
 * Supplies a CreateIssueTypePickerViewModel for a CreateIssueTypePickerFragment. Each get() reads
 * the fragment and a ViewModelProvider.Factory from their providers and passes both to
 * IssueTypePickerFragmentModule.Companion.provideIssueSearchViewModel. Despite the method name,
 * the value returned is typed as the issue type picker view model. How the fragment and factory
 * are combined is decided in the module method.
 */
package com.atlassian.android.jira.core.features.issue.create.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.CreateIssueTypePickerFragment;
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.CreateIssueTypePickerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueTypePickerFragmentModule_Companion_ProvideIssueSearchViewModelFactory implements Factory<CreateIssueTypePickerViewModel> {
  private final Provider<CreateIssueTypePickerFragment> fragmentProvider;

  /**
   * The androidx factory handed to the module for creating the view model, fetched only when get()
   * runs.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public IssueTypePickerFragmentModule_Companion_ProvideIssueSearchViewModelFactory(
      Provider<CreateIssueTypePickerFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CreateIssueTypePickerViewModel get() {
    return provideIssueSearchViewModel(fragmentProvider.get(), factoryProvider.get());
  }

  public static IssueTypePickerFragmentModule_Companion_ProvideIssueSearchViewModelFactory create(
      Provider<CreateIssueTypePickerFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new IssueTypePickerFragmentModule_Companion_ProvideIssueSearchViewModelFactory(fragmentProvider, factoryProvider);
  }

  public static CreateIssueTypePickerViewModel provideIssueSearchViewModel(
      CreateIssueTypePickerFragment fragment, ViewModelProvider.Factory factory) {
    // Rejects null from the module with an exception, so a null view model never reaches the
    // fragment through this path.
    return Preconditions.checkNotNullFromProvides(IssueTypePickerFragmentModule.Companion.provideIssueSearchViewModel(fragment, factory));
  }
}

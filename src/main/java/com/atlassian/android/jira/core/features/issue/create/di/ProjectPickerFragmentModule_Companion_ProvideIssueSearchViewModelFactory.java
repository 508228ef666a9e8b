/*
 * Supplies the project picker's CreateIssueProjectPickerViewModel to Dagger. It hands a fragment
 * and a ViewModelProvider.Factory to
 * ProjectPickerFragmentModule.Companion.provideIssueSearchViewModel. Both dependencies are read
 * from their providers on each get call rather than at construction, so the module method runs
 * once per request with whatever the providers return at that moment.
 */
package com.atlassian.android.jira.core.features.issue.create.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation.CreateIssueProjectPickerFragment;
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation.CreateIssueProjectPickerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProjectPickerFragmentModule_Companion_ProvideIssueSearchViewModelFactory implements Factory<CreateIssueProjectPickerViewModel> {
  private final Provider<CreateIssueProjectPickerFragment> fragmentProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ProjectPickerFragmentModule_Companion_ProvideIssueSearchViewModelFactory(
      Provider<CreateIssueProjectPickerFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CreateIssueProjectPickerViewModel get() {
    return provideIssueSearchViewModel(fragmentProvider.get(), factoryProvider.get());
  }

  /**
   * Builds the same object as the constructor and only stores the two providers; neither is called
   * until get.
   */
  public static ProjectPickerFragmentModule_Companion_ProvideIssueSearchViewModelFactory create(
      Provider<CreateIssueProjectPickerFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ProjectPickerFragmentModule_Companion_ProvideIssueSearchViewModelFactory(fragmentProvider, factoryProvider);
  }

  public static CreateIssueProjectPickerViewModel provideIssueSearchViewModel(
      CreateIssueProjectPickerFragment fragment, ViewModelProvider.Factory factory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null view model fails here instead of reaching the fragment.
    return Preconditions.checkNotNullFromProvides(ProjectPickerFragmentModule.Companion.provideIssueSearchViewModel(fragment, factory));
  }
}

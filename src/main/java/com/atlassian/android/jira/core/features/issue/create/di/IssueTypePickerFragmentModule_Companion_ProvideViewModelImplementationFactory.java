/*
 * Builds the concrete DefaultCreateIssueTypePickerViewModel for a CreateIssueTypePickerFragment.
 * Each get() fetches the fragment and a GetProjectIssueTypesUseCase from their providers and hands
 * both to IssueTypePickerFragmentModule.Companion.provideViewModelImplementation. No result is
 * cached, so repeated get() calls reach the module method each time. Any reuse of an existing view
 * model for the fragment happens inside that method.
 */
package com.atlassian.android.jira.core.features.issue.create.di;

import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.CreateIssueTypePickerFragment;
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.DefaultCreateIssueTypePickerViewModel;
import com.atlassian.jira.feature.issue.common.GetProjectIssueTypesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueTypePickerFragmentModule_Companion_ProvideViewModelImplementationFactory implements Factory<DefaultCreateIssueTypePickerViewModel> {
  private final Provider<CreateIssueTypePickerFragment> fragmentProvider;

  /**
   * The use case passed on to the view model; it is fetched at get() time, so its own dependencies
   * are resolved only when a view model is built.
   */
  private final Provider<GetProjectIssueTypesUseCase> getProjectIssueTypesUseCaseProvider;

  public IssueTypePickerFragmentModule_Companion_ProvideViewModelImplementationFactory(
      Provider<CreateIssueTypePickerFragment> fragmentProvider,
      Provider<GetProjectIssueTypesUseCase> getProjectIssueTypesUseCaseProvider) {
    this.fragmentProvider = fragmentProvider;
    this.getProjectIssueTypesUseCaseProvider = getProjectIssueTypesUseCaseProvider;
  }

  @Override
  public DefaultCreateIssueTypePickerViewModel get() {
    // The fragment comes first, then the use case, in the module method's parameter order.
    return provideViewModelImplementation(fragmentProvider.get(), getProjectIssueTypesUseCaseProvider.get());
  }

  public static IssueTypePickerFragmentModule_Companion_ProvideViewModelImplementationFactory create(
      Provider<CreateIssueTypePickerFragment> fragmentProvider,
      Provider<GetProjectIssueTypesUseCase> getProjectIssueTypesUseCaseProvider) {
    return new IssueTypePickerFragmentModule_Companion_ProvideViewModelImplementationFactory(fragmentProvider, getProjectIssueTypesUseCaseProvider);
  }

  public static DefaultCreateIssueTypePickerViewModel provideViewModelImplementation(
      CreateIssueTypePickerFragment fragment, GetProjectIssueTypesUseCase getProjectIssueTypesUseCase) {
    // A null from the module method becomes an exception here instead of an injected null.
    return Preconditions.checkNotNullFromProvides(IssueTypePickerFragmentModule.Companion.provideViewModelImplementation(fragment, getProjectIssueTypesUseCase));
  }
}

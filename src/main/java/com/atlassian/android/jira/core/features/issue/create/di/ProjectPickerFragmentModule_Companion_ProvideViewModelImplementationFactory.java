/*
 * Builds the DefaultCreateIssueProjectPickerViewModel for the project picker from five
 * dependencies: the fragment, a main Scheduler, a debounce Scheduler, a debounce interval in
 * milliseconds and the project search use case. get pulls all five from their providers on every
 * call and passes them to ProjectPickerFragmentModule.Companion.provideViewModelImplementation,
 * whose result must not be null.
 */
package com.atlassian.android.jira.core.features.issue.create.di;

import com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.domain.SearchProjectWithIssueTypesUseCase;
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation.CreateIssueProjectPickerFragment;
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation.DefaultCreateIssueProjectPickerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class ProjectPickerFragmentModule_Companion_ProvideViewModelImplementationFactory implements Factory<DefaultCreateIssueProjectPickerViewModel> {
  private final Provider<CreateIssueProjectPickerFragment> fragmentProvider;

  /**
   * The main and debounce schedulers share the type Provider<Scheduler> and are told apart only by
   * their position in the constructor and calls. Swapping the two arguments would still compile
   * but would give each scheduler the other's role.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> debounceSchedulerProvider;

  /**
   * The value is a boxed Long that get unboxes to long when it calls
   * provideViewModelImplementation. A null from this provider therefore throws a
   * NullPointerException before the module method runs.
   */
  private final Provider<Long> debounceMillisProvider;

  private final Provider<SearchProjectWithIssueTypesUseCase> searchProjectWithIssueTypesUseCaseProvider;

  public ProjectPickerFragmentModule_Companion_ProvideViewModelImplementationFactory(
      Provider<CreateIssueProjectPickerFragment> fragmentProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> debounceSchedulerProvider,
      Provider<Long> debounceMillisProvider, Provider<SearchProjectWithIssueTypesUseCase>
      searchProjectWithIssueTypesUseCaseProvider) {
    this.fragmentProvider = fragmentProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.debounceSchedulerProvider = debounceSchedulerProvider;
    this.debounceMillisProvider = debounceMillisProvider;
    this.searchProjectWithIssueTypesUseCaseProvider = searchProjectWithIssueTypesUseCaseProvider;
  }

  @Override
  public DefaultCreateIssueProjectPickerViewModel get() {
    // Java evaluates the arguments left to right, so the providers are called in the parameter
    // order of provideViewModelImplementation, starting with the fragment.
    return provideViewModelImplementation(fragmentProvider.get(), mainSchedulerProvider.get(), debounceSchedulerProvider.get(), debounceMillisProvider.get(), searchProjectWithIssueTypesUseCaseProvider.get());
  }

  public static ProjectPickerFragmentModule_Companion_ProvideViewModelImplementationFactory create(
      Provider<CreateIssueProjectPickerFragment> fragmentProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> debounceSchedulerProvider,
      Provider<Long> debounceMillisProvider, Provider<SearchProjectWithIssueTypesUseCase>
      searchProjectWithIssueTypesUseCaseProvider) {
    return new ProjectPickerFragmentModule_Companion_ProvideViewModelImplementationFactory(fragmentProvider, mainSchedulerProvider, debounceSchedulerProvider, debounceMillisProvider, searchProjectWithIssueTypesUseCaseProvider);
  }

  /**
   * Can be called directly with ready values, bypassing the providers; the same non-null check
   * still applies to the result.
   */
  public static DefaultCreateIssueProjectPickerViewModel provideViewModelImplementation(
      CreateIssueProjectPickerFragment fragment, Scheduler mainScheduler,
      Scheduler debounceScheduler, long debounceMillis,
      SearchProjectWithIssueTypesUseCase searchProjectWithIssueTypesUseCase) {
    // A null result from the module method makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ProjectPickerFragmentModule.Companion.provideViewModelImplementation(fragment, mainScheduler, debounceScheduler, debounceMillis, searchProjectWithIssueTypesUseCase));
  }
}

/*
 * Populates the errorDelegate and viewModel fields of an existing CreateColumnDialogFragment. The
 * injector holds two providers, and injectMembers resolves each once per call. Each result goes
 * through a static helper that assigns the field directly, so the fields must be visible within
 * this package. The fragment has to be injected before it uses either field.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.create.presentation;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateColumnDialogFragment_MembersInjector implements MembersInjector<CreateColumnDialogFragment> {
  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<CreateColumnViewModelInterface> viewModelProvider;

  public CreateColumnDialogFragment_MembersInjector(
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<CreateColumnViewModelInterface> viewModelProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CreateColumnDialogFragment> create(
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<CreateColumnViewModelInterface> viewModelProvider) {
    return new CreateColumnDialogFragment_MembersInjector(errorDelegateProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(CreateColumnDialogFragment instance) {
    // The error delegate is set first, then the view model. Neither helper reads the existing
    // value, so a repeated injection simply replaces both.
    injectErrorDelegate(instance, errorDelegateProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.board.columnmanagement.create.presentation.CreateColumnDialogFragment.errorDelegate")
  public static void injectErrorDelegate(CreateColumnDialogFragment instance,
      ErrorDelegate errorDelegate) {
    instance.errorDelegate = errorDelegate;
  }

  /**
   * The annotation records the fully qualified name of the field that this helper writes.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.board.columnmanagement.create.presentation.CreateColumnDialogFragment.viewModel")
  public static void injectViewModel(CreateColumnDialogFragment instance,
      CreateColumnViewModelInterface viewModel) {
    instance.viewModel = viewModel;
  }
}

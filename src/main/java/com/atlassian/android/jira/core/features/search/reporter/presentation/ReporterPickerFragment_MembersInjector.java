/*
 * Fills the viewModel field of an existing ReporterPickerFragment. injectMembers takes a view
 * model from the provider and hands it to the static injectViewModel, which performs the field
 * write and can be called directly.
 */
package com.atlassian.android.jira.core.features.search.reporter.presentation;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReporterPickerFragment_MembersInjector implements MembersInjector<ReporterPickerFragment> {
  private final Provider<ReporterPickerViewModel> viewModelProvider;

  public ReporterPickerFragment_MembersInjector(
      Provider<ReporterPickerViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ReporterPickerFragment> create(
      Provider<ReporterPickerViewModel> viewModelProvider) {
    return new ReporterPickerFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ReporterPickerFragment instance) {
    // Each injection reads the provider again, so a second injection overwrites the fragment's
    // view model.
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.search.reporter.presentation.ReporterPickerFragment.viewModel")
  public static void injectViewModel(ReporterPickerFragment instance,
      ReporterPickerViewModel viewModel) {
    // Plain assignment with no null check; the field must remain non-private and non-final for
    // this to compile.
    instance.viewModel = viewModel;
  }
}

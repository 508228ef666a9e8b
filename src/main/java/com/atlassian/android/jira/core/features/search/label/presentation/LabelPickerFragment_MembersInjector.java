/*
 * Sets the viewModel field of a LabelPickerFragment for Dagger: injectMembers takes one
 * LabelPickerViewModel from the stored Provider and hands it to injectViewModel, which writes the
 * field directly.
 */
package com.atlassian.android.jira.core.features.search.label.presentation;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class LabelPickerFragment_MembersInjector implements MembersInjector<LabelPickerFragment> {
  private final Provider<LabelPickerViewModel> viewModelProvider;

  public LabelPickerFragment_MembersInjector(Provider<LabelPickerViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<LabelPickerFragment> create(
      Provider<LabelPickerViewModel> viewModelProvider) {
    return new LabelPickerFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(LabelPickerFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static and public so the same assignment can be done without a Provider; calling it again
   * replaces the field with the new value.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.search.label.presentation.LabelPickerFragment.viewModel")
  public static void injectViewModel(LabelPickerFragment instance,
      LabelPickerViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

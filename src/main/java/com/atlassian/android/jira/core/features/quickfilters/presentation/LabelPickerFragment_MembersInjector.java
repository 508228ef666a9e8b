/*
 * Field injection for LabelPickerFragment: the stored provider is resolved in injectMembers and
 * the resulting FilterViewModelInterface is written into the fragment's viewModel field.
 */
package com.atlassian.android.jira.core.features.quickfilters.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LabelPickerFragment_MembersInjector implements MembersInjector<LabelPickerFragment> {
  /**
   * Resolved lazily; constructing the injector does not call get().
   */
  private final Provider<FilterViewModelInterface> viewModelProvider;

  public LabelPickerFragment_MembersInjector(
      Provider<FilterViewModelInterface> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<LabelPickerFragment> create(
      Provider<FilterViewModelInterface> viewModelProvider) {
    return new LabelPickerFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(LabelPickerFragment instance) {
    // The fragment must already be constructed; injection only sets a field and does not create
    // the fragment.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(LabelPickerFragment instance,
                                     FilterViewModelInterface viewModel) {
    instance.viewModel = viewModel;
  }
}

/*
 * Sets the viewModel field of a ResolutionPickerFragment that already exists, using a value from a
 * single provider. The fragment must be constructed before injectMembers runs, because injection
 * writes into it rather than creating it.
 */
package com.atlassian.android.jira.core.features.search.resolution.presentation;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResolutionPickerFragment_MembersInjector implements MembersInjector<ResolutionPickerFragment> {
  private final Provider<ResolutionPickerViewModel> viewModelProvider;

  public ResolutionPickerFragment_MembersInjector(
      Provider<ResolutionPickerViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ResolutionPickerFragment> create(
      Provider<ResolutionPickerViewModel> viewModelProvider) {
    return new ResolutionPickerFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ResolutionPickerFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.search.resolution.presentation.ResolutionPickerFragment.viewModel")
  public static void injectViewModel(ResolutionPickerFragment instance,
      ResolutionPickerViewModel viewModel) {
    // This is a direct field write, so the fragment's viewModel field must be visible from this
    // package. Calling it again overwrites the earlier value.
    instance.viewModel = viewModel;
  }
}

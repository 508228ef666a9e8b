package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's viewModelFactory field directly. That field must therefore stay non-private
 * and visible within this package.
 */
public final class RespondersMultiPickerFragment_MembersInjector implements MembersInjector<RespondersMultiPickerFragment> {
  private final Provider<RespondersMultiPickerViewModel.Factory> viewModelFactoryProvider;

  public RespondersMultiPickerFragment_MembersInjector(
      Provider<RespondersMultiPickerViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RespondersMultiPickerFragment> create(
      Provider<RespondersMultiPickerViewModel.Factory> viewModelFactoryProvider) {
    return new RespondersMultiPickerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RespondersMultiPickerFragment instance) {
    // A factory is fetched from the provider every time injectMembers runs.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation.RespondersMultiPickerFragment.viewModelFactory")
  public static void injectViewModelFactory(RespondersMultiPickerFragment instance,
      RespondersMultiPickerViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

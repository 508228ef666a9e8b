/*
 * Fills the viewModelFactory field of a MultiGroupPickerFragment once the fragment exists, taking
 * a GroupSearchViewModel.Factory from the provider at injection time.
 */
package com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiGroupPickerFragment_MembersInjector implements MembersInjector<MultiGroupPickerFragment> {
  private final Provider<GroupSearchViewModel.Factory> viewModelFactoryProvider;

  public MultiGroupPickerFragment_MembersInjector(
      Provider<GroupSearchViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MultiGroupPickerFragment> create(
      Provider<GroupSearchViewModel.Factory> viewModelFactoryProvider) {
    return new MultiGroupPickerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MultiGroupPickerFragment instance) {
    // get runs once per injectMembers call, so the fragment keeps the factory obtained at that
    // point; injecting the same fragment again replaces it.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MultiGroupPickerFragment instance,
      GroupSearchViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

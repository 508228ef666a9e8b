/*
 * Sets the viewModelFactory field on an existing CmdbSinglePickerFragment, taking the factory from
 * its provider each time injectMembers runs; it works like the multi-picker injector apart from
 * the fragment type.
 */
package com.atlassian.android.jira.core.features.issue.common.field.cmdb.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CmdbSinglePickerFragment_MembersInjector implements MembersInjector<CmdbSinglePickerFragment> {
  private final Provider<CmdbPickerViewModel.Factory> viewModelFactoryProvider;

  public CmdbSinglePickerFragment_MembersInjector(
      Provider<CmdbPickerViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CmdbSinglePickerFragment> create(
      Provider<CmdbPickerViewModel.Factory> viewModelFactoryProvider) {
    return new CmdbSinglePickerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CmdbSinglePickerFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CmdbSinglePickerFragment instance,
      CmdbPickerViewModel.Factory viewModelFactory) {
    // A direct field write, so the field must remain non-private and reachable from this package,
    // and the fragment must not read it before injection has run.
    instance.viewModelFactory = viewModelFactory;
  }
}

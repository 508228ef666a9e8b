/*
 * Fills dependencies into a MultiUserPickerFragment that already exists rather than creating one:
 * injectMembers pulls a ViewModelProvider.Factory from the provider and passes it to the
 * fragment's setViewModelFactory setter. The injection has to run before anything in the fragment
 * reads that factory.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.user.multi;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiUserPickerFragment_MembersInjector
    implements MembersInjector<MultiUserPickerFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MultiUserPickerFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MultiUserPickerFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MultiUserPickerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MultiUserPickerFragment instance) {
    injectSetViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static form that sets an already resolved factory on the fragment, bypassing the provider.
   */
  public static void injectSetViewModelFactory(
      MultiUserPickerFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }
}

/*
 * Fills in a CascadingSelectFragment after it already exists rather than through its constructor.
 * injectMembers fetches a ViewModelProvider.Factory from the held provider and passes it through
 * the static helper to the fragment's setViewModelFactory method.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CascadingSelectFragment_MembersInjector implements MembersInjector<CascadingSelectFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CascadingSelectFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CascadingSelectFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CascadingSelectFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CascadingSelectFragment instance) {
    // The provider is consulted on every injection, so fragments injected by the same injector
    // each receive whatever factory the provider returns at that point.
    injectSetViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSetViewModelFactory(CascadingSelectFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }
}

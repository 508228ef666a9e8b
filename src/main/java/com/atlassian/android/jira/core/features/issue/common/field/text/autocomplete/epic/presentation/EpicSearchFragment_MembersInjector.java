/*
 * Injects a ViewModelProvider.Factory into an EpicSearchFragment by calling its
 * setViewModelFactory method; the fragment has no factory until injectMembers or
 * injectSetViewModelFactory has run on it.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpicSearchFragment_MembersInjector implements MembersInjector<EpicSearchFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EpicSearchFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EpicSearchFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EpicSearchFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EpicSearchFragment instance) {
    injectSetViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSetViewModelFactory(EpicSearchFragment instance,
      ViewModelProvider.Factory factory) {
    instance.setViewModelFactory(factory);
  }
}

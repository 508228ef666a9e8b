/*
 * Injects SprintSearchFragment through its setViewModelFactory method. injectMembers resolves a
 * ViewModelProvider.Factory from the held provider and passes it on through the static helper,
 * which callers can also use with a factory they already have.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SprintSearchFragment_MembersInjector implements MembersInjector<SprintSearchFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SprintSearchFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SprintSearchFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SprintSearchFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SprintSearchFragment instance) {
    // Resolution happens at injection time, so the fragment receives a concrete factory rather
    // than the provider.
    injectSetViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSetViewModelFactory(SprintSearchFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }
}

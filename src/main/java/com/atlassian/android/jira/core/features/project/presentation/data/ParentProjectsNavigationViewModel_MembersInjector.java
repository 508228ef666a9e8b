/*
 * Applies setter injection of the debounce interval to an already constructed
 * ParentProjectsNavigationViewModel. injectMembers reads the provider on each call and delegates
 * to the static injectSetDebounceMillis, which the view model's factory also calls directly right
 * after construction.
 */
package com.atlassian.android.jira.core.features.project.presentation.data;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParentProjectsNavigationViewModel_MembersInjector implements MembersInjector<ParentProjectsNavigationViewModel> {
  private final Provider<Long> debounceMillisProvider;

  public ParentProjectsNavigationViewModel_MembersInjector(
      Provider<Long> debounceMillisProvider) {
    this.debounceMillisProvider = debounceMillisProvider;
  }

  public static MembersInjector<ParentProjectsNavigationViewModel> create(
      Provider<Long> debounceMillisProvider) {
    return new ParentProjectsNavigationViewModel_MembersInjector(debounceMillisProvider);
  }

  @Override
  public void injectMembers(ParentProjectsNavigationViewModel instance) {
    // The provider's Long is unboxed to long on the way into the setter, so a null would throw
    // NullPointerException.
    injectSetDebounceMillis(instance, debounceMillisProvider.get());
  }

  public static void injectSetDebounceMillis(ParentProjectsNavigationViewModel instance,
      long debounceMillis) {
    instance.setDebounceMillis(debounceMillis);
  }
}

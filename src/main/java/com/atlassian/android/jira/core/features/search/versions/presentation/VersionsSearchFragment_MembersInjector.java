/*
 * Sets the versionSearchViewModel field on a VersionsSearchFragment that already exists, which is
 * Dagger's field-injection path for that fragment. injectMembers fetches one view model from the
 * provider on each call and writes it through the static injectVersionSearchViewModel. That static
 * method can also be called directly to set the field without any provider.
 */
package com.atlassian.android.jira.core.features.search.versions.presentation;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class VersionsSearchFragment_MembersInjector implements MembersInjector<VersionsSearchFragment> {
  private final Provider<VersionSearchViewModel> versionSearchViewModelProvider;

  public VersionsSearchFragment_MembersInjector(
      Provider<VersionSearchViewModel> versionSearchViewModelProvider) {
    this.versionSearchViewModelProvider = versionSearchViewModelProvider;
  }

  public static MembersInjector<VersionsSearchFragment> create(
      Provider<VersionSearchViewModel> versionSearchViewModelProvider) {
    return new VersionsSearchFragment_MembersInjector(versionSearchViewModelProvider);
  }

  @Override
  public void injectMembers(VersionsSearchFragment instance) {
    injectVersionSearchViewModel(instance, versionSearchViewModelProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.search.versions.presentation.VersionsSearchFragment.versionSearchViewModel")
  public static void injectVersionSearchViewModel(VersionsSearchFragment instance,
      VersionSearchViewModel versionSearchViewModel) {
    // Direct field write with no null check, so the field must be visible from this package;
    // calling it again replaces the earlier view model.
    instance.versionSearchViewModel = versionSearchViewModel;
  }
}

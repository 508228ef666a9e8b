/*
 * Dagger members injector that fills the viewModelProvider field of an AffectedServicesFragment.
 * injectMembers passes in the Provider itself rather than a resolved factory, so the fragment
 * decides when to call get() on it.
 */
package com.atlassian.android.jira.core.features.issue.common.field.affectedservices.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AffectedServicesFragment_MembersInjector implements MembersInjector<AffectedServicesFragment> {
  private final Provider<AffectedServicesViewModel.Factory> viewModelProvider;

  public AffectedServicesFragment_MembersInjector(
      Provider<AffectedServicesViewModel.Factory> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AffectedServicesFragment> create(
      Provider<AffectedServicesViewModel.Factory> viewModelProvider) {
    return new AffectedServicesFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AffectedServicesFragment instance) {
    injectViewModelProvider(instance, viewModelProvider);
  }

  public static void injectViewModelProvider(AffectedServicesFragment instance,
      Provider<AffectedServicesViewModel.Factory> viewModelProvider) {
    // This writes the field directly, so the field must be non-private and assignable from this
    // package.
    instance.viewModelProvider = viewModelProvider;
  }
}

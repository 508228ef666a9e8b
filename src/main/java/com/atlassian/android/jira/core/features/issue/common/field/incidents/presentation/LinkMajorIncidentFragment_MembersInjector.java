/*
 * Injects a LinkMajorIncidentFragment without writing any fields. Each injectMembers call gets a
 * ViewModelProvider.Factory from the stored provider and passes it to the fragment's inject
 * method. create builds a new injector around that provider.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkMajorIncidentFragment_MembersInjector implements MembersInjector<LinkMajorIncidentFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public LinkMajorIncidentFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<LinkMajorIncidentFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new LinkMajorIncidentFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(LinkMajorIncidentFragment instance) {
    injectInject(instance, factoryProvider.get());
  }

  /**
   * This calls the fragment's method instead of assigning a field, so inject must stay callable
   * from this package.
   */
  public static void injectInject(LinkMajorIncidentFragment instance,
      ViewModelProvider.Factory factory) {
    instance.inject(factory);
  }
}

/*
 * Injects a CreateMajorIncidentServiceFragment through a method call rather than a field write.
 * Each injectMembers call fetches a ViewModelProvider.Factory from the stored provider and hands
 * it to the fragment's inject method. create only wraps the provider in a new injector.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateMajorIncidentServiceFragment_MembersInjector implements MembersInjector<CreateMajorIncidentServiceFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public CreateMajorIncidentServiceFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<CreateMajorIncidentServiceFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new CreateMajorIncidentServiceFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(CreateMajorIncidentServiceFragment instance) {
    injectInject(instance, factoryProvider.get());
  }

  /**
   * Static, so a caller that already holds a factory can inject the fragment without building an
   * injector or a provider.
   */
  public static void injectInject(CreateMajorIncidentServiceFragment instance,
      ViewModelProvider.Factory factory) {
    instance.inject(factory);
  }
}

package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Hands the fragment its RespondersGlanceViewModel.Factory through the fragment's inject method
 * rather than by setting a field.
 */
public final class RespondersGlanceFragment_MembersInjector implements MembersInjector<RespondersGlanceFragment> {
  private final Provider<RespondersGlanceViewModel.Factory> viewModelFactoryProvider;

  public RespondersGlanceFragment_MembersInjector(
      Provider<RespondersGlanceViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RespondersGlanceFragment> create(
      Provider<RespondersGlanceViewModel.Factory> viewModelFactoryProvider) {
    return new RespondersGlanceFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RespondersGlanceFragment instance) {
    // A factory is requested from the provider each time injectMembers runs.
    injectInject(instance, viewModelFactoryProvider.get());
  }

  public static void injectInject(RespondersGlanceFragment instance,
      RespondersGlanceViewModel.Factory viewModelFactory) {
    instance.inject(viewModelFactory);
  }
}

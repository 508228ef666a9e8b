/*
 * Supplies AppInteractionUseCaseImpl to Dagger, building it around whatever
 * AppInteractionRepository binding the graph provides.
 */
package com.atlassian.android.jira.core.features.discovery.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInteractionUseCaseImpl_Factory implements Factory<AppInteractionUseCaseImpl> {
  private final Provider<AppInteractionRepository> repositoryProvider;

  public AppInteractionUseCaseImpl_Factory(
      Provider<AppInteractionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AppInteractionUseCaseImpl get() {
    // The interface type is requested here, so the concrete repository is chosen by the graph's
    // binding, not by this factory; a new use case is built per call.
    return newInstance(repositoryProvider.get());
  }

  public static AppInteractionUseCaseImpl_Factory create(
      Provider<AppInteractionRepository> repositoryProvider) {
    return new AppInteractionUseCaseImpl_Factory(repositoryProvider);
  }

  public static AppInteractionUseCaseImpl newInstance(AppInteractionRepository repository) {
    return new AppInteractionUseCaseImpl(repository);
  }
}

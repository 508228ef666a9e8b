/*
 * Supplies IncrementIssuesTabInteractionUseCaseImpl to Dagger by passing the
 * AppInteractionRepository from its provider to the constructor; it asks for the same repository
 * type as AppInteractionUseCaseImpl_Factory.
 */
package com.atlassian.android.jira.core.features.discovery.domain;

import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncrementIssuesTabInteractionUseCaseImpl_Factory implements Factory<IncrementIssuesTabInteractionUseCaseImpl> {
  private final Provider<AppInteractionRepository> appInteractionRepositoryProvider;

  public IncrementIssuesTabInteractionUseCaseImpl_Factory(
      Provider<AppInteractionRepository> appInteractionRepositoryProvider) {
    this.appInteractionRepositoryProvider = appInteractionRepositoryProvider;
  }

  @Override
  public IncrementIssuesTabInteractionUseCaseImpl get() {
    // One repository lookup and one new use case per call; whether the two use cases share a
    // repository instance depends on that binding's scope.
    return newInstance(appInteractionRepositoryProvider.get());
  }

  public static IncrementIssuesTabInteractionUseCaseImpl_Factory create(
      Provider<AppInteractionRepository> appInteractionRepositoryProvider) {
    return new IncrementIssuesTabInteractionUseCaseImpl_Factory(appInteractionRepositoryProvider);
  }

  public static IncrementIssuesTabInteractionUseCaseImpl newInstance(
      AppInteractionRepository appInteractionRepository) {
    return new IncrementIssuesTabInteractionUseCaseImpl(appInteractionRepository);
  }
}

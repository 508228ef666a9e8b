/*
 * Builds StepUpViewModel objects from a StepUpRepository supplied through a Provider. get()
 * resolves the repository and creates a new view model on each call. newInstance() does the same
 * with a repository the caller already has, and create() only wraps the provider.
 */
package com.atlassian.mobilekit.eus.viewmodel;

import com.atlassian.mobilekit.eus.repo.StepUpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepUpViewModel_Factory implements Factory<StepUpViewModel> {
  private final Provider<StepUpRepository> repoProvider;

  public StepUpViewModel_Factory(Provider<StepUpRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public StepUpViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static StepUpViewModel_Factory create(Provider<StepUpRepository> repoProvider) {
    return new StepUpViewModel_Factory(repoProvider);
  }

  public static StepUpViewModel newInstance(StepUpRepository repo) {
    return new StepUpViewModel(repo);
  }
}

/*
 * Resolves a repository and a timeouts object from two providers and hands them to the view model
 * constructor. newInstance does the same for callers that already hold both values, and create
 * only calls the constructor.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel;

import com.atlassian.mobilekit.module.authentication.repository.createsite.CreateSiteRepository;
import com.atlassian.mobilekit.module.authentication.utils.Timeouts;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a CreateSiteViewModel from its dependencies; a new one on each call.
 */
public final class CreateSiteViewModel_Factory implements Factory<CreateSiteViewModel> {
  private final Provider<CreateSiteRepository> repoProvider;

  private final Provider<Timeouts> timeoutsProvider;

  public CreateSiteViewModel_Factory(Provider<CreateSiteRepository> repoProvider, Provider<Timeouts> timeoutsProvider) {
    this.repoProvider = repoProvider;
    this.timeoutsProvider = timeoutsProvider;
  }

  @Override
  public CreateSiteViewModel get() {
    // Both providers are asked on every get, so whether view models share a repository depends on
    // how that provider is scoped.
    return newInstance(repoProvider.get(), timeoutsProvider.get());
  }

  public static CreateSiteViewModel_Factory create(Provider<CreateSiteRepository> repoProvider, Provider<Timeouts> timeoutsProvider) {
    return new CreateSiteViewModel_Factory(repoProvider, timeoutsProvider);
  }

  public static CreateSiteViewModel newInstance(CreateSiteRepository repo, Timeouts timeouts) {
    return new CreateSiteViewModel(repo, timeouts);
  }
}

/*
 * Builds SiteIsReadyEmailViewModel from one dependency, the site-is-ready email repository. get
 * reads that provider and calls newInstance, while create and the constructor just keep the
 * provider.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel;

import com.atlassian.mobilekit.module.authentication.repository.siteisready.SiteIsReadyEmailRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SiteIsReadyEmailViewModel from its dependencies; a new one on each call.
 */
public final class SiteIsReadyEmailViewModel_Factory implements Factory<SiteIsReadyEmailViewModel> {
  private final Provider<SiteIsReadyEmailRepository> repoProvider;

  public SiteIsReadyEmailViewModel_Factory(Provider<SiteIsReadyEmailRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SiteIsReadyEmailViewModel get() {
    // The provider is read on every call, so sharing of the repository rests on the provider's
    // scope.
    return newInstance(repoProvider.get());
  }

  public static SiteIsReadyEmailViewModel_Factory create(Provider<SiteIsReadyEmailRepository> repoProvider) {
    return new SiteIsReadyEmailViewModel_Factory(repoProvider);
  }

  public static SiteIsReadyEmailViewModel newInstance(SiteIsReadyEmailRepository repo) {
    return new SiteIsReadyEmailViewModel(repo);
  }
}

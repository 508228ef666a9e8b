/*
 * Dagger factory that keeps providers for the delete account repo and the auth analytics. On each
 * get() it resolves both and builds a DeleteAccountViewModel from them via newInstance. Nothing
 * here ties the view model to a lifecycle; that is left to whoever calls get() or newInstance.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel;

import com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountRepo;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a DeleteAccountViewModel from its dependencies; a new one on each call.
 */
public final class DeleteAccountViewModel_Factory implements Factory<DeleteAccountViewModel> {
  private final Provider<DeleteAccountRepo> repoProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  public DeleteAccountViewModel_Factory(Provider<DeleteAccountRepo> repoProvider, Provider<AuthAnalytics> authAnalyticsProvider) {
    this.repoProvider = repoProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  @Override
  public DeleteAccountViewModel get() {
    // The repo provider is resolved first, then analytics, and both go to newInstance in
    // constructor order.
    return newInstance(repoProvider.get(), authAnalyticsProvider.get());
  }

  public static DeleteAccountViewModel_Factory create(Provider<DeleteAccountRepo> repoProvider, Provider<AuthAnalytics> authAnalyticsProvider) {
    return new DeleteAccountViewModel_Factory(repoProvider, authAnalyticsProvider);
  }

  public static DeleteAccountViewModel newInstance(DeleteAccountRepo repo, AuthAnalytics authAnalytics) {
    return new DeleteAccountViewModel(repo, authAnalytics);
  }
}

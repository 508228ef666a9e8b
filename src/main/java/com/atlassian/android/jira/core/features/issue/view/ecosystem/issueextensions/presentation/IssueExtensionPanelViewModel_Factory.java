/*
 * Supplies IssueExtensionPanelViewModel objects from four dependencies: a SiteProvider, a
 * FetchIFrame, an AuthApi and an Account. Each one is held as a provider and resolved at every
 * get(), in the argument order of newInstance, which is the only place the constructor is called.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.FetchIFrame;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;
import com.atlassian.mobilekit.module.authentication.AuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueExtensionPanelViewModel_Factory implements Factory<IssueExtensionPanelViewModel> {
  private final Provider<SiteProvider> siteProvider;

  private final Provider<FetchIFrame> fetchIFrameProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<Account> accountProvider;

  public IssueExtensionPanelViewModel_Factory(Provider<SiteProvider> siteProvider,
      Provider<FetchIFrame> fetchIFrameProvider, Provider<AuthApi> authApiProvider,
      Provider<Account> accountProvider) {
    this.siteProvider = siteProvider;
    this.fetchIFrameProvider = fetchIFrameProvider;
    this.authApiProvider = authApiProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public IssueExtensionPanelViewModel get() {
    // Providers are called left to right: site, iframe fetcher, auth, then account. If one throws,
    // the later ones are not called and no view model is built.
    return newInstance(siteProvider.get(), fetchIFrameProvider.get(), authApiProvider.get(), accountProvider.get());
  }

  public static IssueExtensionPanelViewModel_Factory create(Provider<SiteProvider> siteProvider,
      Provider<FetchIFrame> fetchIFrameProvider, Provider<AuthApi> authApiProvider,
      Provider<Account> accountProvider) {
    return new IssueExtensionPanelViewModel_Factory(siteProvider, fetchIFrameProvider, authApiProvider, accountProvider);
  }

  /**
   * Takes values that are already resolved, so callers can build the view model without providers.
   * The arguments go to the constructor in the same order.
   */
  public static IssueExtensionPanelViewModel newInstance(SiteProvider siteProvider,
      FetchIFrame fetchIFrame, AuthApi authApi, Account account) {
    return new IssueExtensionPanelViewModel(siteProvider, fetchIFrame, authApi, account);
  }
}

/*
 * Builds TeamSearchUseCaseImpl objects for Dagger from four providers: a site provider, an
 * account, an org-id repository and a team remote data source. The constructor only stores the
 * providers, and nothing is resolved until get() runs. get() then pulls one value from each
 * provider and passes them, in constructor order, to newInstance.
 */
package com.atlassian.android.jira.core.features.issue.common.field.team.domain;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.features.issue.common.field.team.data.remote.OrgIdRepository;
import com.atlassian.android.jira.core.features.issue.common.field.team.data.remote.TeamRemoteDataSource;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamSearchUseCaseImpl_Factory implements Factory<TeamSearchUseCaseImpl> {
  private final Provider<SiteProvider> siteProvider;

  private final Provider<Account> accountProvider;

  private final Provider<OrgIdRepository> orgIdRepositoryProvider;

  private final Provider<TeamRemoteDataSource> teamRemoteDataSourceProvider;

  public TeamSearchUseCaseImpl_Factory(Provider<SiteProvider> siteProvider,
      Provider<Account> accountProvider, Provider<OrgIdRepository> orgIdRepositoryProvider,
      Provider<TeamRemoteDataSource> teamRemoteDataSourceProvider) {
    this.siteProvider = siteProvider;
    this.accountProvider = accountProvider;
    this.orgIdRepositoryProvider = orgIdRepositoryProvider;
    this.teamRemoteDataSourceProvider = teamRemoteDataSourceProvider;
  }

  @Override
  public TeamSearchUseCaseImpl get() {
    // Each call resolves all four providers at that moment and constructs a new use case, so two
    // calls never share a TeamSearchUseCaseImpl. Whether they share the site, account, repository
    // or data source depends on what those providers return.
    return newInstance(siteProvider.get(), accountProvider.get(), orgIdRepositoryProvider.get(), teamRemoteDataSourceProvider.get());
  }

  public static TeamSearchUseCaseImpl_Factory create(Provider<SiteProvider> siteProvider,
      Provider<Account> accountProvider, Provider<OrgIdRepository> orgIdRepositoryProvider,
      Provider<TeamRemoteDataSource> teamRemoteDataSourceProvider) {
    return new TeamSearchUseCaseImpl_Factory(siteProvider, accountProvider, orgIdRepositoryProvider, teamRemoteDataSourceProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the use case directly, skipping the
   * providers. The argument order must match the TeamSearchUseCaseImpl constructor.
   */
  public static TeamSearchUseCaseImpl newInstance(SiteProvider site, Account account,
      OrgIdRepository orgIdRepository, TeamRemoteDataSource teamRemoteDataSource) {
    return new TeamSearchUseCaseImpl(site, account, orgIdRepository, teamRemoteDataSource);
  }
}

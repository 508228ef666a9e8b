/*
 * Supplies DefaultIssueProvider to Dagger from seven providers: a REST client, a database client,
 * a local comment source, the account, a Memorizer, and remote and local issue data sources. The
 * create method and the constructor only store the providers, so nothing is resolved before get
 * runs. Each get call resolves all seven in the order of the constructor's parameters and hands
 * them to newInstance, which is the only place the DefaultIssueProvider constructor is called.
 */
package com.atlassian.android.jira.core.features.issue.common.data;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueClient;
import com.atlassian.android.jira.core.features.issue.common.data.local.IssueLocalDataSource;
import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueRemoteDataSource;
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueClient;
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local.CommentLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultIssueProvider_Factory implements Factory<DefaultIssueProvider> {
  private final Provider<RestIssueClient> restProvider;

  private final Provider<DbIssueClient> dbIssueClientProvider;

  /**
   * Supplies the local comment source, which reaches the constructor as localComments.
   */
  private final Provider<CommentLocalDataSource> localCommentsProvider;

  private final Provider<Account> accountProvider;

  private final Provider<Memorizer> memorizerProvider;

  private final Provider<IssueRemoteDataSource> issueRemoteDataSourceProvider;

  private final Provider<IssueLocalDataSource> issueLocalDataSourceProvider;

  /**
   * Stores the providers without calling any of them. Any failure inside a provider therefore
   * surfaces on the first get, not when the factory is built.
   */
  public DefaultIssueProvider_Factory(Provider<RestIssueClient> restProvider,
      Provider<DbIssueClient> dbIssueClientProvider,
      Provider<CommentLocalDataSource> localCommentsProvider, Provider<Account> accountProvider,
      Provider<Memorizer> memorizerProvider,
      Provider<IssueRemoteDataSource> issueRemoteDataSourceProvider,
      Provider<IssueLocalDataSource> issueLocalDataSourceProvider) {
    this.restProvider = restProvider;
    this.dbIssueClientProvider = dbIssueClientProvider;
    this.localCommentsProvider = localCommentsProvider;
    this.accountProvider = accountProvider;
    this.memorizerProvider = memorizerProvider;
    this.issueRemoteDataSourceProvider = issueRemoteDataSourceProvider;
    this.issueLocalDataSourceProvider = issueLocalDataSourceProvider;
  }

  @Override
  public DefaultIssueProvider get() {
    // All seven providers are read again on every call, and a new DefaultIssueProvider is built
    // each time. The argument order must keep mirroring newInstance's parameter list.
    return newInstance(restProvider.get(), dbIssueClientProvider.get(), localCommentsProvider.get(), accountProvider.get(), memorizerProvider.get(), issueRemoteDataSourceProvider.get(), issueLocalDataSourceProvider.get());
  }

  public static DefaultIssueProvider_Factory create(Provider<RestIssueClient> restProvider,
      Provider<DbIssueClient> dbIssueClientProvider,
      Provider<CommentLocalDataSource> localCommentsProvider, Provider<Account> accountProvider,
      Provider<Memorizer> memorizerProvider,
      Provider<IssueRemoteDataSource> issueRemoteDataSourceProvider,
      Provider<IssueLocalDataSource> issueLocalDataSourceProvider) {
    return new DefaultIssueProvider_Factory(restProvider, dbIssueClientProvider, localCommentsProvider, accountProvider, memorizerProvider, issueRemoteDataSourceProvider, issueLocalDataSourceProvider);
  }

  /**
   * Lets callers that already hold all seven dependencies build a DefaultIssueProvider without
   * providers. The get method delegates here as well.
   */
  public static DefaultIssueProvider newInstance(RestIssueClient rest, DbIssueClient dbIssueClient,
      CommentLocalDataSource localComments, Account account, Memorizer memorizer,
      IssueRemoteDataSource issueRemoteDataSource, IssueLocalDataSource issueLocalDataSource) {
    return new DefaultIssueProvider(rest, dbIssueClient, localComments, account, memorizer, issueRemoteDataSource, issueLocalDataSource);
  }
}

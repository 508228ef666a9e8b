/*
 * Supplies UpdateEpicIssues by combining a KeyValueDao with a GraphQLClient through
 * IssueModule.provideUpdateEpicIssues. get() resolves the DAO first, then the GraphQL client, and
 * passes both on; the result is null-checked before it is returned.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.epicissues.data.UpdateEpicIssues;
import com.atlassian.android.jira.core.graphql.GraphQLClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideUpdateEpicIssuesFactory implements Factory<UpdateEpicIssues> {
  private final IssueModule module;
  private final Provider<KeyValueDao> daoProvider;

  private final Provider<GraphQLClient> graphQLClientProvider;

  public IssueModule_ProvideUpdateEpicIssuesFactory(IssueModule module,
      Provider<KeyValueDao> daoProvider, Provider<GraphQLClient> graphQLClientProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.graphQLClientProvider = graphQLClientProvider;
  }

  @Override
  public UpdateEpicIssues get() {
    // Neither dependency is cached here, so each get() resolves both providers and calls the
    // module again; any reuse of instances comes from the providers or the module.
    return provideUpdateEpicIssues(module, daoProvider.get(), graphQLClientProvider.get());
  }

  public static IssueModule_ProvideUpdateEpicIssuesFactory create(IssueModule module,
      Provider<KeyValueDao> daoProvider, Provider<GraphQLClient> graphQLClientProvider) {
    return new IssueModule_ProvideUpdateEpicIssuesFactory(module, daoProvider, graphQLClientProvider);
  }

  public static UpdateEpicIssues provideUpdateEpicIssues(IssueModule instance, KeyValueDao dao,
      GraphQLClient graphQLClient) {
    // Throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateEpicIssues(dao, graphQLClient));
  }
}

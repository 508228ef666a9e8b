package com.atlassian.jira.feature.issue.remotedatasource;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider;
import com.atlassian.android.jira.core.graphql.GraphQLClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata("com.atlassian.android.jira.core.graphql.GraphQl")
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class AggIssueRemoteDataSourceImpl_Factory implements Factory<AggIssueRemoteDataSourceImpl> {
  private final Provider<GraphQLClient> aggClientProvider;

  private final Provider<Account> accountProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  private AggIssueRemoteDataSourceImpl_Factory(Provider<GraphQLClient> aggClientProvider,
      Provider<Account> accountProvider, Provider<DateTimeProvider> dateTimeProvider) {
    this.aggClientProvider = aggClientProvider;
    this.accountProvider = accountProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public AggIssueRemoteDataSourceImpl get() {
    return newInstance(aggClientProvider.get(), accountProvider.get(), dateTimeProvider.get());
  }

  public static AggIssueRemoteDataSourceImpl_Factory create(
      Provider<GraphQLClient> aggClientProvider, Provider<Account> accountProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new AggIssueRemoteDataSourceImpl_Factory(aggClientProvider, accountProvider, dateTimeProvider);
  }

  public static AggIssueRemoteDataSourceImpl newInstance(GraphQLClient aggClient, Account account,
      DateTimeProvider dateTimeProvider) {
    return new AggIssueRemoteDataSourceImpl(aggClient, account, dateTimeProvider);
  }
}

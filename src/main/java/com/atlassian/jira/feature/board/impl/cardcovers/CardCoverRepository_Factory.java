package com.atlassian.jira.feature.board.impl.cardcovers;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;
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
public final class CardCoverRepository_Factory implements Factory<CardCoverRepository> {
  private final Provider<GraphQLClient> graphQLClientProvider;

  private final Provider<SiteProvider> siteProvider;

  private final Provider<KeyValueDao> keyValueDaoProvider;

  private CardCoverRepository_Factory(Provider<GraphQLClient> graphQLClientProvider,
      Provider<SiteProvider> siteProvider, Provider<KeyValueDao> keyValueDaoProvider) {
    this.graphQLClientProvider = graphQLClientProvider;
    this.siteProvider = siteProvider;
    this.keyValueDaoProvider = keyValueDaoProvider;
  }

  @Override
  public CardCoverRepository get() {
    return newInstance(graphQLClientProvider.get(), siteProvider.get(), keyValueDaoProvider.get());
  }

  public static CardCoverRepository_Factory create(Provider<GraphQLClient> graphQLClientProvider,
      Provider<SiteProvider> siteProvider, Provider<KeyValueDao> keyValueDaoProvider) {
    return new CardCoverRepository_Factory(graphQLClientProvider, siteProvider, keyValueDaoProvider);
  }

  public static CardCoverRepository newInstance(GraphQLClient graphQLClient,
      SiteProvider siteProvider, KeyValueDao keyValueDao) {
    return new CardCoverRepository(graphQLClient, siteProvider, keyValueDao);
  }
}

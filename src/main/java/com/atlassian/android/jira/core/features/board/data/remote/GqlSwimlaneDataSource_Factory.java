package com.atlassian.android.jira.core.features.board.data.remote;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;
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
public final class GqlSwimlaneDataSource_Factory implements Factory<GqlSwimlaneDataSource> {
  private final Provider<SiteProvider> siteProvider;

  private final Provider<GraphQLClient> graphQLClientProvider;

  private GqlSwimlaneDataSource_Factory(Provider<SiteProvider> siteProvider,
      Provider<GraphQLClient> graphQLClientProvider) {
    this.siteProvider = siteProvider;
    this.graphQLClientProvider = graphQLClientProvider;
  }

  @Override
  public GqlSwimlaneDataSource get() {
    return newInstance(siteProvider.get(), graphQLClientProvider.get());
  }

  public static GqlSwimlaneDataSource_Factory create(Provider<SiteProvider> siteProvider,
      Provider<GraphQLClient> graphQLClientProvider) {
    return new GqlSwimlaneDataSource_Factory(siteProvider, graphQLClientProvider);
  }

  public static GqlSwimlaneDataSource newInstance(SiteProvider siteProvider,
      GraphQLClient graphQLClient) {
    return new GqlSwimlaneDataSource(siteProvider, graphQLClient);
  }
}

package com.atlassian.android.jira.core.features.roadmap.data.remote.agql;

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
public final class AgqlRoadmapDataSource_Factory implements Factory<AgqlRoadmapDataSource> {
  private final Provider<AgqlRoadmapTransformer> transformerProvider;

  private final Provider<GraphQLClient> graphQLClientProvider;

  private final Provider<SiteProvider> siteProvider;

  private AgqlRoadmapDataSource_Factory(Provider<AgqlRoadmapTransformer> transformerProvider,
      Provider<GraphQLClient> graphQLClientProvider, Provider<SiteProvider> siteProvider) {
    this.transformerProvider = transformerProvider;
    this.graphQLClientProvider = graphQLClientProvider;
    this.siteProvider = siteProvider;
  }

  @Override
  public AgqlRoadmapDataSource get() {
    return newInstance(transformerProvider.get(), graphQLClientProvider.get(), siteProvider.get());
  }

  public static AgqlRoadmapDataSource_Factory create(
      Provider<AgqlRoadmapTransformer> transformerProvider,
      Provider<GraphQLClient> graphQLClientProvider, Provider<SiteProvider> siteProvider) {
    return new AgqlRoadmapDataSource_Factory(transformerProvider, graphQLClientProvider, siteProvider);
  }

  public static AgqlRoadmapDataSource newInstance(AgqlRoadmapTransformer transformer,
      GraphQLClient graphQLClient, SiteProvider siteProvider) {
    return new AgqlRoadmapDataSource(transformer, graphQLClient, siteProvider);
  }
}

/*
 * Builds GraphQLBacklogTransformer objects from a DateTimeProvider and a SiteProvider. create
 * stores both providers, and every get resolves them and passes them through newInstance to the
 * constructor. GraphqlRemoteBacklogDataSource_Factory in this package asks for this transformer
 * through a provider.
 */
package com.atlassian.android.jira.core.features.backlog.data.remote;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;
import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory providing instances of {@link GraphQLBacklogTransformer}.
 *
 */
public final class GraphQLBacklogTransformer_Factory implements Factory<GraphQLBacklogTransformer> {
  private final Provider<DateTimeProvider> dateTimeProvider;
  private final Provider<SiteProvider> siteProvider;

  public GraphQLBacklogTransformer_Factory(
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<SiteProvider> siteProvider) {
    this.dateTimeProvider = dateTimeProvider;
    this.siteProvider = siteProvider;
  }

  @Override
  public GraphQLBacklogTransformer get() {
    // The site provider is resolved on each call, so a transformer built later gets whatever
    // SiteProvider the binding returns at that moment.
    return newInstance(dateTimeProvider.get(), siteProvider.get());
  }

  public static GraphQLBacklogTransformer_Factory create(
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<SiteProvider> siteProvider) {
    return new GraphQLBacklogTransformer_Factory(dateTimeProvider, siteProvider);
  }

  public static GraphQLBacklogTransformer newInstance(DateTimeProvider dateTimeProvider,
      SiteProvider siteProvider) {
    return new GraphQLBacklogTransformer(dateTimeProvider, siteProvider);
  }
}

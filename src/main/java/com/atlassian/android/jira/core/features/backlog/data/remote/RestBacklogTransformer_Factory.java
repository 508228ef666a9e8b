/*
 * Builds RestBacklogTransformer objects from a DateTimeProvider resolved through its provider.
 * create records the provider, and get resolves it and calls newInstance on every request.
 * newInstance builds the transformer directly. RemoteBacklogDataSourceImpl_Factory takes a
 * provider of this transformer.
 */
package com.atlassian.android.jira.core.features.backlog.data.remote;

import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory that provides instances of {@link RestBacklogTransformer}.
 *
 */
public final class RestBacklogTransformer_Factory implements Factory<RestBacklogTransformer> {
  private final Provider<DateTimeProvider> dateTimeProvider;

  public RestBacklogTransformer_Factory(Provider<DateTimeProvider> dateTimeProvider) {
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public RestBacklogTransformer get() {
    // Each call produces a new transformer.
    return newInstance(dateTimeProvider.get());
  }

  public static RestBacklogTransformer_Factory create(
      Provider<DateTimeProvider> dateTimeProvider) {
    return new RestBacklogTransformer_Factory(dateTimeProvider);
  }

  public static RestBacklogTransformer newInstance(DateTimeProvider dateTimeProvider) {
    return new RestBacklogTransformer(dateTimeProvider);
  }
}

/*
 * Supplies RestReleaseVersionsTransformer instances, each wired to the DateTimeProvider taken from
 * the held provider. create builds the factory, get routes through newInstance, and callers that
 * already hold a DateTimeProvider can call newInstance directly.
 */
package com.atlassian.android.jira.core.features.releases.data.remote;

import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestReleaseVersionsTransformer_Factory implements Factory<RestReleaseVersionsTransformer> {
  private final Provider<DateTimeProvider> dateTimeProvider;

  public RestReleaseVersionsTransformer_Factory(Provider<DateTimeProvider> dateTimeProvider) {
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public RestReleaseVersionsTransformer get() {
    // The DateTimeProvider is fetched on each call and is not cached in a field.
    return newInstance(dateTimeProvider.get());
  }

  public static RestReleaseVersionsTransformer_Factory create(
      Provider<DateTimeProvider> dateTimeProvider) {
    return new RestReleaseVersionsTransformer_Factory(dateTimeProvider);
  }

  public static RestReleaseVersionsTransformer newInstance(DateTimeProvider dateTimeProvider) {
    return new RestReleaseVersionsTransformer(dateTimeProvider);
  }
}

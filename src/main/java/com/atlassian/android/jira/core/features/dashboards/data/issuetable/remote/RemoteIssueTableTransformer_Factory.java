/*
 * Builds RemoteIssueTableTransformer objects for Dagger, giving each one the DateTimeProvider
 * taken from the injected provider.
 */
package com.atlassian.android.jira.core.features.dashboards.data.issuetable.remote;

import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteIssueTableTransformer_Factory implements Factory<RemoteIssueTableTransformer> {
  private final Provider<DateTimeProvider> dateTimeProvider;

  public RemoteIssueTableTransformer_Factory(Provider<DateTimeProvider> dateTimeProvider) {
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public RemoteIssueTableTransformer get() {
    // The provider is read on every get, and each get constructs a new transformer around whatever
    // DateTimeProvider the provider returns at that moment.
    return newInstance(dateTimeProvider.get());
  }

  public static RemoteIssueTableTransformer_Factory create(
      Provider<DateTimeProvider> dateTimeProvider) {
    return new RemoteIssueTableTransformer_Factory(dateTimeProvider);
  }

  public static RemoteIssueTableTransformer newInstance(DateTimeProvider dateTimeProvider) {
    return new RemoteIssueTableTransformer(dateTimeProvider);
  }
}

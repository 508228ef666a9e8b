/*
 * Builds DbBacklogTransformer objects around a DateTimeProvider taken from its provider. create
 * stores the provider, and get resolves it and builds a new transformer on every call. newInstance
 * builds one from a DateTimeProvider already in hand.
 */
package com.atlassian.android.jira.core.features.backlog.data.local;

import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory that provides instances of {@link DbBacklogTransformer}.
 *
 */
public final class DbBacklogTransformer_Factory implements Factory<DbBacklogTransformer> {
  private final Provider<DateTimeProvider> dateTimeProvider;

  public DbBacklogTransformer_Factory(Provider<DateTimeProvider> dateTimeProvider) {
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public DbBacklogTransformer get() {
    // Nothing is cached here, so any single-instance behaviour has to come from whatever wraps
    // this factory.
    return newInstance(dateTimeProvider.get());
  }

  public static DbBacklogTransformer_Factory create(Provider<DateTimeProvider> dateTimeProvider) {
    return new DbBacklogTransformer_Factory(dateTimeProvider);
  }

  public static DbBacklogTransformer newInstance(DateTimeProvider dateTimeProvider) {
    return new DbBacklogTransformer(dateTimeProvider);
  }
}

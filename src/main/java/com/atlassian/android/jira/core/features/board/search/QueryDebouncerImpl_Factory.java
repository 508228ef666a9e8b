/*
 * Builds QueryDebouncerImpl instances from a Scheduler provider and a boxed Long provider. The
 * delay is unboxed before both values are passed to the constructor through newInstance.
 */
package com.atlassian.android.jira.core.features.board.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class QueryDebouncerImpl_Factory implements Factory<QueryDebouncerImpl> {
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<Long> debounceMillisProvider;

  public QueryDebouncerImpl_Factory(Provider<Scheduler> schedulerProvider,
      Provider<Long> debounceMillisProvider) {
    this.schedulerProvider = schedulerProvider;
    this.debounceMillisProvider = debounceMillisProvider;
  }

  @Override
  public QueryDebouncerImpl get() {
    // longValue() unboxes the delay, so a null from debounceMillisProvider would throw
    // NullPointerException here before the debouncer is created.
    return newInstance(schedulerProvider.get(), debounceMillisProvider.get().longValue());
  }

  public static QueryDebouncerImpl_Factory create(Provider<Scheduler> schedulerProvider,
      Provider<Long> debounceMillisProvider) {
    return new QueryDebouncerImpl_Factory(schedulerProvider, debounceMillisProvider);
  }

  public static QueryDebouncerImpl newInstance(Scheduler scheduler, long debounceMillis) {
    return new QueryDebouncerImpl(scheduler, debounceMillis);
  }
}

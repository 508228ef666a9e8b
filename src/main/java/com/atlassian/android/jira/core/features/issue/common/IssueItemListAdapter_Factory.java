/*
 * Builds an IssueItemListAdapter around a DelegatingFieldBinder that is resolved from its provider
 * on each get() call.
 */
package com.atlassian.android.jira.core.features.issue.common;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueItemListAdapter_Factory implements Factory<IssueItemListAdapter> {
  private final Provider<DelegatingFieldBinder> binderProvider;

  public IssueItemListAdapter_Factory(Provider<DelegatingFieldBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public IssueItemListAdapter get() {
    // Each call makes a new adapter; whether adapters share one binder depends on what the binder
    // provider returns.
    return newInstance(binderProvider.get());
  }

  public static IssueItemListAdapter_Factory create(
      Provider<DelegatingFieldBinder> binderProvider) {
    return new IssueItemListAdapter_Factory(binderProvider);
  }

  public static IssueItemListAdapter newInstance(DelegatingFieldBinder binder) {
    return new IssueItemListAdapter(binder);
  }
}

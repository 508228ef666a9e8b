/*
 * Dagger factory that builds FilterIssueAdapter from Resources and a FilterIssueActionListener
 * provider. Both providers are read during each get() call, and each call produces a new adapter.
 * The static newInstance skips the providers and passes the given objects straight to the
 * adapter's constructor.
 */
package com.atlassian.android.jira.core.features.filter.issues;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterIssueAdapter_Factory implements Factory<FilterIssueAdapter> {
  private final Provider<Resources> resProvider;

  private final Provider<FilterIssueAdapter.FilterIssueActionListener> listenerProvider;

  public FilterIssueAdapter_Factory(Provider<Resources> resProvider,
      Provider<FilterIssueAdapter.FilterIssueActionListener> listenerProvider) {
    this.resProvider = resProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public FilterIssueAdapter get() {
    return newInstance(resProvider.get(), listenerProvider.get());
  }

  public static FilterIssueAdapter_Factory create(Provider<Resources> resProvider,
      Provider<FilterIssueAdapter.FilterIssueActionListener> listenerProvider) {
    return new FilterIssueAdapter_Factory(resProvider, listenerProvider);
  }

  public static FilterIssueAdapter newInstance(Resources res,
      FilterIssueAdapter.FilterIssueActionListener listener) {
    return new FilterIssueAdapter(res, listener);
  }
}

/*
 * Derives the previous-namespace AnalyticStackTrace for the filter list from a FilterListFragment.
 * The fragment is fetched from the provider at each get() and handed to
 * FilterListModule.Companion.providePrevNamespaceStackTrace. This mirrors the next-namespace
 * factory, differing only in which module method it calls.
 */
package com.atlassian.android.jira.core.features.filter.list;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterListModule_Companion_ProvidePrevNamespaceStackTraceFactory implements Factory<AnalyticStackTrace> {
  private final Provider<FilterListFragment> fragmentProvider;

  public FilterListModule_Companion_ProvidePrevNamespaceStackTraceFactory(
      Provider<FilterListFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AnalyticStackTrace get() {
    return providePrevNamespaceStackTrace(fragmentProvider.get());
  }

  public static FilterListModule_Companion_ProvidePrevNamespaceStackTraceFactory create(
      Provider<FilterListFragment> fragmentProvider) {
    return new FilterListModule_Companion_ProvidePrevNamespaceStackTraceFactory(fragmentProvider);
  }

  public static AnalyticStackTrace providePrevNamespaceStackTrace(FilterListFragment fragment) {
    // The checked call turns a null from the module into an immediate exception, so consumers can
    // treat the stack trace as non-null.
    return Preconditions.checkNotNullFromProvides(FilterListModule.Companion.providePrevNamespaceStackTrace(fragment));
  }
}

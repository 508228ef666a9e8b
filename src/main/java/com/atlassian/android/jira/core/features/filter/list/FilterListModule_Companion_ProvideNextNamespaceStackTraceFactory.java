/*
 * Derives the next-namespace AnalyticStackTrace for the filter list from a FilterListFragment. The
 * fragment is taken from the provider at each get() and passed to
 * FilterListModule.Companion.provideNextNamespaceStackTrace. The previous-namespace factory in
 * this package reads the same fragment type and differs only in the module method it calls.
 */
package com.atlassian.android.jira.core.features.filter.list;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterListModule_Companion_ProvideNextNamespaceStackTraceFactory implements Factory<AnalyticStackTrace> {
  private final Provider<FilterListFragment> fragmentProvider;

  public FilterListModule_Companion_ProvideNextNamespaceStackTraceFactory(
      Provider<FilterListFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AnalyticStackTrace get() {
    return provideNextNamespaceStackTrace(fragmentProvider.get());
  }

  public static FilterListModule_Companion_ProvideNextNamespaceStackTraceFactory create(
      Provider<FilterListFragment> fragmentProvider) {
    return new FilterListModule_Companion_ProvideNextNamespaceStackTraceFactory(fragmentProvider);
  }

  public static AnalyticStackTrace provideNextNamespaceStackTrace(FilterListFragment fragment) {
    // A null result from the module method raises an exception here rather than being handed to
    // the injection site.
    return Preconditions.checkNotNullFromProvides(FilterListModule.Companion.provideNextNamespaceStackTrace(fragment));
  }
}

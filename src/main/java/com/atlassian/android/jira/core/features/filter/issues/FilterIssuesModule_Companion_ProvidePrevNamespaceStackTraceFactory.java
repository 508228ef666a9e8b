/*
 * Supplies the AnalyticStackTrace for the filter issues screen by having
 * FilterIssuesModule.Companion derive it from a FilterIssuesFragment. get() takes the fragment
 * from the stored provider on every call, so nothing is cached here. The static
 * providePrevNamespaceStackTrace lets callers skip the factory object.
 */
package com.atlassian.android.jira.core.features.filter.issues;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterIssuesModule_Companion_ProvidePrevNamespaceStackTraceFactory implements Factory<AnalyticStackTrace> {
  private final Provider<FilterIssuesFragment> fragmentProvider;

  public FilterIssuesModule_Companion_ProvidePrevNamespaceStackTraceFactory(
      Provider<FilterIssuesFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AnalyticStackTrace get() {
    return providePrevNamespaceStackTrace(fragmentProvider.get());
  }

  public static FilterIssuesModule_Companion_ProvidePrevNamespaceStackTraceFactory create(
      Provider<FilterIssuesFragment> fragmentProvider) {
    return new FilterIssuesModule_Companion_ProvidePrevNamespaceStackTraceFactory(fragmentProvider);
  }

  public static AnalyticStackTrace providePrevNamespaceStackTrace(FilterIssuesFragment fragment) {
    // checkNotNullFromProvides throws if the module method returns null, so a null stack trace
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(FilterIssuesModule.Companion.providePrevNamespaceStackTrace(fragment));
  }
}

/*
 * Supplies an AnalyticStackTrace derived from a ViewIssueFragment. get resolves the fragment from
 * its provider, passes it to the Companion provides method on ViewIssueModule, and checks the
 * result for null before returning it.
 */
package com.atlassian.android.jira.core.features.issue.view.di;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace;
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewIssueModule_Companion_ProvideAnalyticNamespaceStackTraceFactory implements Factory<AnalyticStackTrace> {
  private final Provider<ViewIssueFragment> fragmentProvider;

  public ViewIssueModule_Companion_ProvideAnalyticNamespaceStackTraceFactory(
      Provider<ViewIssueFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AnalyticStackTrace get() {
    return provideAnalyticNamespaceStackTrace(fragmentProvider.get());
  }

  public static ViewIssueModule_Companion_ProvideAnalyticNamespaceStackTraceFactory create(
      Provider<ViewIssueFragment> fragmentProvider) {
    return new ViewIssueModule_Companion_ProvideAnalyticNamespaceStackTraceFactory(fragmentProvider);
  }

  public static AnalyticStackTrace provideAnalyticNamespaceStackTrace(ViewIssueFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the provides method returns null,
    // so a null trace fails at injection time instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(ViewIssueModule.Companion.provideAnalyticNamespaceStackTrace(fragment));
  }
}

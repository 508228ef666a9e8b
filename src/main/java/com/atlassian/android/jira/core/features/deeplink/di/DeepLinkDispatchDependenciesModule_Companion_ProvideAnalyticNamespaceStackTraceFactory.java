/*
 * Builds the AnalyticStackTrace for the deep-link dispatch screen by passing the activity taken
 * from its provider to the module's companion method. The activity is fetched anew on each get, so
 * the result follows whichever activity the provider yields at that moment. A null result from the
 * companion method fails at once rather than being injected.
 */
package com.atlassian.android.jira.core.features.deeplink.di;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace;
import com.atlassian.android.jira.core.features.deeplink.DeepLinkDispatchActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeepLinkDispatchDependenciesModule_Companion_ProvideAnalyticNamespaceStackTraceFactory
    implements Factory<AnalyticStackTrace> {
  private final Provider<DeepLinkDispatchActivity> activityProvider;

  public DeepLinkDispatchDependenciesModule_Companion_ProvideAnalyticNamespaceStackTraceFactory(
      Provider<DeepLinkDispatchActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public AnalyticStackTrace get() {
    return provideAnalyticNamespaceStackTrace(activityProvider.get());
  }

  public static DeepLinkDispatchDependenciesModule_Companion_ProvideAnalyticNamespaceStackTraceFactory create(
      Provider<DeepLinkDispatchActivity> activityProvider) {
    return new DeepLinkDispatchDependenciesModule_Companion_ProvideAnalyticNamespaceStackTraceFactory(activityProvider);
  }

  public static AnalyticStackTrace provideAnalyticNamespaceStackTrace(DeepLinkDispatchActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive a null stack trace.
    return Preconditions.checkNotNullFromProvides(DeepLinkDispatchDependenciesModule.Companion.provideAnalyticNamespaceStackTrace(activity));
  }
}

/*
 * Supplies the AnalyticStackTrace returned by the companion object of NotificationFragmentModule.
 * get() delegates to the static provideAnalyticNamespaceStackTrace(). That method passes the
 * companion's result through Preconditions.checkNotNullFromProvides, so a null fails at once
 * instead of being injected. create() always returns one shared, lazily built factory.
 */
package com.atlassian.android.jira.core.features.notification.di;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationFragmentModule_Companion_ProvideAnalyticNamespaceStackTraceFactory implements Factory<AnalyticStackTrace> {
  @Override
  public AnalyticStackTrace get() {
    return provideAnalyticNamespaceStackTrace();
  }

  public static NotificationFragmentModule_Companion_ProvideAnalyticNamespaceStackTraceFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticStackTrace provideAnalyticNamespaceStackTrace() {
    // checkNotNullFromProvides returns the value unchanged when it is not null and throws when it
    // is null.
    return Preconditions.checkNotNullFromProvides(NotificationFragmentModule.Companion.provideAnalyticNamespaceStackTrace());
  }

  private static final class InstanceHolder {
    private static final NotificationFragmentModule_Companion_ProvideAnalyticNamespaceStackTraceFactory INSTANCE = new NotificationFragmentModule_Companion_ProvideAnalyticNamespaceStackTraceFactory();
  }
}

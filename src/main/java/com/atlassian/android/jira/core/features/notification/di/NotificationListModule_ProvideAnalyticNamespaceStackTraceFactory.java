/*
 * Supplies the AnalyticStackTrace from NotificationListModule, which it reaches through that
 * module's INSTANCE field rather than a companion object. get() and the static
 * provideAnalyticNamespaceStackTrace() both end in checkNotNullFromProvides, so a null from the
 * module throws when the value is provided. create() always returns the same factory held in
 * InstanceHolder.
 */
package com.atlassian.android.jira.core.features.notification.di;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationListModule_ProvideAnalyticNamespaceStackTraceFactory implements Factory<AnalyticStackTrace> {
  @Override
  public AnalyticStackTrace get() {
    return provideAnalyticNamespaceStackTrace();
  }

  public static NotificationListModule_ProvideAnalyticNamespaceStackTraceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticStackTrace provideAnalyticNamespaceStackTrace() {
    return Preconditions.checkNotNullFromProvides(NotificationListModule.INSTANCE.provideAnalyticNamespaceStackTrace());
  }

  private static final class InstanceHolder {
    private static final NotificationListModule_ProvideAnalyticNamespaceStackTraceFactory INSTANCE = new NotificationListModule_ProvideAnalyticNamespaceStackTraceFactory();
  }
}

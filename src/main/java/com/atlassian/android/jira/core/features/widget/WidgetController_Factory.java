/*
 * Creates WidgetController for Dagger from a Context and an ErrorEventLogger. create captures the
 * two providers, get() resolves both on every call and passes them to newInstance, and newInstance
 * calls the constructor directly, so each get() yields a new controller unless the binding is
 * scoped elsewhere.
 */
package com.atlassian.android.jira.core.features.widget;

import android.content.Context;

import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WidgetController_Factory implements Factory<WidgetController> {
  private final Provider<Context> contextProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  public WidgetController_Factory(Provider<Context> contextProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    this.contextProvider = contextProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
  }

  @Override
  public WidgetController get() {
    // Both providers are resolved on every call, so any cost or side effect of their get() repeats
    // for each controller built.
    return newInstance(contextProvider.get(), errorEventLoggerProvider.get());
  }

  public static WidgetController_Factory create(Provider<Context> contextProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    return new WidgetController_Factory(contextProvider, errorEventLoggerProvider);
  }

  public static WidgetController newInstance(Context context, ErrorEventLogger errorEventLogger) {
    return new WidgetController(context, errorEventLogger);
  }
}

/*
 * Builds SubTaskEditor objects for Dagger from an ErrorEventLogger. The provider is stored when
 * the factory is made and queried only inside get, so the logger is resolved once per editor and
 * not when the factory is created.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.presentation;

import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubTaskEditor_Factory implements Factory<SubTaskEditor> {
  private final Provider<ErrorEventLogger> errorLoggerProvider;

  public SubTaskEditor_Factory(Provider<ErrorEventLogger> errorLoggerProvider) {
    this.errorLoggerProvider = errorLoggerProvider;
  }

  @Override
  public SubTaskEditor get() {
    // Each call asks the provider again, so the logger's lifetime follows the provider's scope.
    return newInstance(errorLoggerProvider.get());
  }

  public static SubTaskEditor_Factory create(Provider<ErrorEventLogger> errorLoggerProvider) {
    return new SubTaskEditor_Factory(errorLoggerProvider);
  }

  /**
   * Lets callers that already hold a logger build an editor directly, bypassing the provider.
   */
  public static SubTaskEditor newInstance(ErrorEventLogger errorLogger) {
    return new SubTaskEditor(errorLogger);
  }
}

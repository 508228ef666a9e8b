/*
 * Dagger Factory that yields an ApprovalStatusBinder built around an ErrorEventLogger. get() asks
 * the provider for a logger on each call and passes it to newInstance, which wraps the
 * constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.field.approval.view;

import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApprovalStatusBinder_Factory implements Factory<ApprovalStatusBinder> {
  private final Provider<ErrorEventLogger> errorLoggerProvider;

  public ApprovalStatusBinder_Factory(Provider<ErrorEventLogger> errorLoggerProvider) {
    this.errorLoggerProvider = errorLoggerProvider;
  }

  @Override
  public ApprovalStatusBinder get() {
    // Nothing is cached, so each get() returns a new binder.
    return newInstance(errorLoggerProvider.get());
  }

  public static ApprovalStatusBinder_Factory create(
      Provider<ErrorEventLogger> errorLoggerProvider) {
    return new ApprovalStatusBinder_Factory(errorLoggerProvider);
  }

  public static ApprovalStatusBinder newInstance(ErrorEventLogger errorLogger) {
    return new ApprovalStatusBinder(errorLogger);
  }
}

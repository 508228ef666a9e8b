/*
 * Supplies ReporterFieldDisplay objects for Dagger; with no dependencies, one shared factory
 * serves all callers, while get still builds a new display each time.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.reporter.presentation;

import dagger.internal.Factory;

public final class ReporterFieldDisplay_Factory implements Factory<ReporterFieldDisplay> {
  @Override
  public ReporterFieldDisplay get() {
    return newInstance();
  }

  public static ReporterFieldDisplay_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReporterFieldDisplay newInstance() {
    return new ReporterFieldDisplay();
  }

  /**
   * Lazy holder: the shared factory is created when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final ReporterFieldDisplay_Factory INSTANCE = new ReporterFieldDisplay_Factory();
  }
}

/*
 * Supplies WorklogEmptyFieldContainer objects for Dagger; no inputs are needed, so create returns
 * one shared factory and get makes a new container each time.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.empty;

import dagger.internal.Factory;

public final class WorklogEmptyFieldContainer_Factory implements Factory<WorklogEmptyFieldContainer> {
  @Override
  public WorklogEmptyFieldContainer get() {
    return newInstance();
  }

  public static WorklogEmptyFieldContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WorklogEmptyFieldContainer newInstance() {
    return new WorklogEmptyFieldContainer();
  }

  /**
   * Lazy holder: INSTANCE exists only after create first reads it.
   */
  private static final class InstanceHolder {
    private static final WorklogEmptyFieldContainer_Factory INSTANCE = new WorklogEmptyFieldContainer_Factory();
  }
}

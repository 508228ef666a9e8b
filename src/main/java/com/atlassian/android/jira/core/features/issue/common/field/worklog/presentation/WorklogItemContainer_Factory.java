/*
 * Supplies WorklogItemContainer objects for Dagger; the dependency-free factory is shared, but get
 * returns a new container every call.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation;

import dagger.internal.Factory;

public final class WorklogItemContainer_Factory implements Factory<WorklogItemContainer> {
  @Override
  public WorklogItemContainer get() {
    return newInstance();
  }

  public static WorklogItemContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WorklogItemContainer newInstance() {
    return new WorklogItemContainer();
  }

  /**
   * Holds the one factory that create hands out, built on first use.
   */
  private static final class InstanceHolder {
    private static final WorklogItemContainer_Factory INSTANCE = new WorklogItemContainer_Factory();
  }
}

/*
 * Provides HistoryAssigneeFieldContainer instances to Dagger when the container needs no
 * dependencies; get makes a new container on each call.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.presentation;

import dagger.internal.Factory;

public final class HistoryAssigneeFieldContainer_Factory implements Factory<HistoryAssigneeFieldContainer> {
  @Override
  public HistoryAssigneeFieldContainer get() {
    return newInstance();
  }

  public static HistoryAssigneeFieldContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HistoryAssigneeFieldContainer newInstance() {
    return new HistoryAssigneeFieldContainer();
  }

  /**
   * The JVM runs this holder's initializer once, on first use, so every create call returns the
   * same factory object.
   */
  private static final class InstanceHolder {
    private static final HistoryAssigneeFieldContainer_Factory INSTANCE = new HistoryAssigneeFieldContainer_Factory();
  }
}

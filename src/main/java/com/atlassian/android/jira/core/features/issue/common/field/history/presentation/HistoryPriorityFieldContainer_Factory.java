/*
 * Gives Dagger a fresh HistoryPriorityFieldContainer on each get, built with no dependencies, from
 * one factory shared by all callers.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.presentation;

import dagger.internal.Factory;

public final class HistoryPriorityFieldContainer_Factory implements Factory<HistoryPriorityFieldContainer> {
  @Override
  public HistoryPriorityFieldContainer get() {
    return newInstance();
  }

  public static HistoryPriorityFieldContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HistoryPriorityFieldContainer newInstance() {
    return new HistoryPriorityFieldContainer();
  }

  /**
   * INSTANCE is built once, when this class is first initialized by a create call, so create
   * always returns that same object.
   */
  private static final class InstanceHolder {
    private static final HistoryPriorityFieldContainer_Factory INSTANCE = new HistoryPriorityFieldContainer_Factory();
  }
}

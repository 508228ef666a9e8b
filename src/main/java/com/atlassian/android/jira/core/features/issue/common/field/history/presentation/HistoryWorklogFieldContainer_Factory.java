/*
 * Builds HistoryWorklogFieldContainer objects for Dagger with no arguments; create hands out one
 * shared factory, and get makes a new container per call.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.presentation;

import dagger.internal.Factory;

public final class HistoryWorklogFieldContainer_Factory implements Factory<HistoryWorklogFieldContainer> {
  @Override
  public HistoryWorklogFieldContainer get() {
    return newInstance();
  }

  public static HistoryWorklogFieldContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HistoryWorklogFieldContainer newInstance() {
    return new HistoryWorklogFieldContainer();
  }

  /**
   * The JVM sets INSTANCE the first time this class is used, so the shared factory exists once.
   */
  private static final class InstanceHolder {
    private static final HistoryWorklogFieldContainer_Factory INSTANCE = new HistoryWorklogFieldContainer_Factory();
  }
}

/*
 * Provides HistoryHeaderFieldContainer instances to Dagger; the container has no dependencies, so
 * get just calls the no-argument constructor each time.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.presentation.header;

import dagger.internal.Factory;

public final class HistoryHeaderFieldContainer_Factory implements Factory<HistoryHeaderFieldContainer> {
  @Override
  public HistoryHeaderFieldContainer get() {
    return newInstance();
  }

  public static HistoryHeaderFieldContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HistoryHeaderFieldContainer newInstance() {
    return new HistoryHeaderFieldContainer();
  }

  /**
   * Holds the single factory; it is made on first access through create and reused for every later
   * call.
   */
  private static final class InstanceHolder {
    private static final HistoryHeaderFieldContainer_Factory INSTANCE = new HistoryHeaderFieldContainer_Factory();
  }
}

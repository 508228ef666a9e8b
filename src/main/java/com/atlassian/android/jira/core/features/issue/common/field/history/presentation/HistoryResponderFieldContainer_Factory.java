/*
 * Creates HistoryResponderFieldContainer objects for Dagger with a no-argument constructor; create
 * returns one shared factory while get still produces a new container every time.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.presentation;

import dagger.internal.Factory;

public final class HistoryResponderFieldContainer_Factory implements Factory<HistoryResponderFieldContainer> {
  @Override
  public HistoryResponderFieldContainer get() {
    return newInstance();
  }

  public static HistoryResponderFieldContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HistoryResponderFieldContainer newInstance() {
    return new HistoryResponderFieldContainer();
  }

  /**
   * Initialized lazily by the JVM on first access, giving exactly one factory for all create
   * calls.
   */
  private static final class InstanceHolder {
    private static final HistoryResponderFieldContainer_Factory INSTANCE = new HistoryResponderFieldContainer_Factory();
  }
}

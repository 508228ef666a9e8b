/*
 * Supplies HistoryStatusFieldContainer instances to Dagger; no dependencies are needed, so the
 * factory holds no providers and each get builds a new container.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.presentation;

import dagger.internal.Factory;

public final class HistoryStatusFieldContainer_Factory implements Factory<HistoryStatusFieldContainer> {
  @Override
  public HistoryStatusFieldContainer get() {
    return newInstance();
  }

  public static HistoryStatusFieldContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HistoryStatusFieldContainer newInstance() {
    return new HistoryStatusFieldContainer();
  }

  /**
   * Created once, on first use of create, and shared by every caller afterwards.
   */
  private static final class InstanceHolder {
    private static final HistoryStatusFieldContainer_Factory INSTANCE = new HistoryStatusFieldContainer_Factory();
  }
}

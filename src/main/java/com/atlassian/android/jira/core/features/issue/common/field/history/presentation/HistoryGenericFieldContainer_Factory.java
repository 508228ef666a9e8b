/*
 * Supplies HistoryGenericFieldContainer instances to Dagger; the container takes no constructor
 * arguments, so get simply builds a new one.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.presentation;

import dagger.internal.Factory;

public final class HistoryGenericFieldContainer_Factory implements Factory<HistoryGenericFieldContainer> {
  @Override
  public HistoryGenericFieldContainer get() {
    return newInstance();
  }

  public static HistoryGenericFieldContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HistoryGenericFieldContainer newInstance() {
    return new HistoryGenericFieldContainer();
  }

  /**
   * Holds the one factory object; the JVM creates it when create first reads INSTANCE, and later
   * calls reuse it.
   */
  private static final class InstanceHolder {
    private static final HistoryGenericFieldContainer_Factory INSTANCE = new HistoryGenericFieldContainer_Factory();
  }
}

/*
 * Hands Dagger new HistoryCreationInfoFieldContainer objects built with no arguments; one shared
 * factory serves all requests.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.presentation;

import dagger.internal.Factory;

public final class HistoryCreationInfoFieldContainer_Factory implements Factory<HistoryCreationInfoFieldContainer> {
  @Override
  public HistoryCreationInfoFieldContainer get() {
    return newInstance();
  }

  public static HistoryCreationInfoFieldContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HistoryCreationInfoFieldContainer newInstance() {
    return new HistoryCreationInfoFieldContainer();
  }

  /**
   * Loading is deferred until create first touches INSTANCE, and the JVM's class initialization
   * makes this single factory the only one.
   */
  private static final class InstanceHolder {
    private static final HistoryCreationInfoFieldContainer_Factory INSTANCE = new HistoryCreationInfoFieldContainer_Factory();
  }
}

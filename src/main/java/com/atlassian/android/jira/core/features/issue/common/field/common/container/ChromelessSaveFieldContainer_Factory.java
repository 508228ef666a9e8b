/*
 * Hands Dagger fresh ChromelessSaveFieldContainer objects; get delegates to newInstance, which
 * calls the no-argument constructor each time.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common.container;

import dagger.internal.Factory;

public final class ChromelessSaveFieldContainer_Factory implements Factory<ChromelessSaveFieldContainer> {
  @Override
  public ChromelessSaveFieldContainer get() {
    return newInstance();
  }

  public static ChromelessSaveFieldContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChromelessSaveFieldContainer newInstance() {
    return new ChromelessSaveFieldContainer();
  }

  /**
   * Lazy holder: INSTANCE is created when create first touches this class, and the same factory is
   * then returned by every later create call.
   */
  private static final class InstanceHolder {
    private static final ChromelessSaveFieldContainer_Factory INSTANCE = new ChromelessSaveFieldContainer_Factory();
  }
}

/*
 * Supplies TimeSpentFieldContainer instances to Dagger from a single stateless factory; get()
 * creates a new container each time and keeps none.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.timeestimate;

import dagger.internal.Factory;

public final class TimeSpentFieldContainer_Factory implements Factory<TimeSpentFieldContainer> {
  @Override
  public TimeSpentFieldContainer get() {
    return newInstance();
  }

  public static TimeSpentFieldContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeSpentFieldContainer newInstance() {
    return new TimeSpentFieldContainer();
  }

  /**
   * Keeping the instance in a nested class defers its creation until create() is first called.
   */
  private static final class InstanceHolder {
    private static final TimeSpentFieldContainer_Factory INSTANCE = new TimeSpentFieldContainer_Factory();
  }
}

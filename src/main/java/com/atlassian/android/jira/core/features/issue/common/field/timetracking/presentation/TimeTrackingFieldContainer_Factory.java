/*
 * Supplies TimeTrackingFieldContainer instances to Dagger; one factory object serves all callers,
 * and each get() builds a new container.
 */
package com.atlassian.android.jira.core.features.issue.common.field.timetracking.presentation;

import dagger.internal.Factory;

public final class TimeTrackingFieldContainer_Factory implements Factory<TimeTrackingFieldContainer> {
  @Override
  public TimeTrackingFieldContainer get() {
    return newInstance();
  }

  public static TimeTrackingFieldContainer_Factory create() {
    // Every call hands back the same factory, which is created once when the holder class is first
    // loaded.
    return InstanceHolder.INSTANCE;
  }

  public static TimeTrackingFieldContainer newInstance() {
    return new TimeTrackingFieldContainer();
  }

  private static final class InstanceHolder {
    private static final TimeTrackingFieldContainer_Factory INSTANCE = new TimeTrackingFieldContainer_Factory();
  }
}

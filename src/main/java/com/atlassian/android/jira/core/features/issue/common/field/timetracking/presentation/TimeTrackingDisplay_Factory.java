/*
 * Gives Dagger TimeTrackingDisplay objects through one shared factory, reached by create(), that
 * needs no inputs and makes a new display on each get() call.
 */
package com.atlassian.android.jira.core.features.issue.common.field.timetracking.presentation;

import dagger.internal.Factory;

public final class TimeTrackingDisplay_Factory implements Factory<TimeTrackingDisplay> {
  @Override
  public TimeTrackingDisplay get() {
    // No caching: every call returns a distinct object.
    return newInstance();
  }

  public static TimeTrackingDisplay_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeTrackingDisplay newInstance() {
    return new TimeTrackingDisplay();
  }

  private static final class InstanceHolder {
    private static final TimeTrackingDisplay_Factory INSTANCE = new TimeTrackingDisplay_Factory();
  }
}

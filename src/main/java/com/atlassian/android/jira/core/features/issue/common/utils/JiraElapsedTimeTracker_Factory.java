/*
 * Supplies JiraElapsedTimeTracker, which takes no dependencies. create() therefore returns one
 * shared factory, while each get() still builds a new tracker.
 */
package com.atlassian.android.jira.core.features.issue.common.utils;

import dagger.internal.Factory;

public final class JiraElapsedTimeTracker_Factory implements Factory<JiraElapsedTimeTracker> {
  @Override
  public JiraElapsedTimeTracker get() {
    return newInstance();
  }

  public static JiraElapsedTimeTracker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JiraElapsedTimeTracker newInstance() {
    return new JiraElapsedTimeTracker();
  }

  /**
   * The holder class defers making the shared factory until create() first touches it, and JVM
   * class initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final JiraElapsedTimeTracker_Factory INSTANCE = new JiraElapsedTimeTracker_Factory();
  }
}

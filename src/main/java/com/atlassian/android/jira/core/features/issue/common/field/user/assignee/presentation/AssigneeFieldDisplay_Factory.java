/*
 * Supplies AssigneeFieldDisplay instances to Dagger through one stateless, shared factory; each
 * get() constructs a new display with no arguments.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.assignee.presentation;

import dagger.internal.Factory;

public final class AssigneeFieldDisplay_Factory implements Factory<AssigneeFieldDisplay> {
  @Override
  public AssigneeFieldDisplay get() {
    return newInstance();
  }

  public static AssigneeFieldDisplay_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AssigneeFieldDisplay newInstance() {
    return new AssigneeFieldDisplay();
  }

  /**
   * The JVM loads this holder on the first create(), which makes the shared instance lazy.
   */
  private static final class InstanceHolder {
    private static final AssigneeFieldDisplay_Factory INSTANCE = new AssigneeFieldDisplay_Factory();
  }
}

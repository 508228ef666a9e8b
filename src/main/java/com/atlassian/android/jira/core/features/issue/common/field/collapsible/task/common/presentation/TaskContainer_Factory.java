/*
 * Supplies TaskContainer objects to Dagger through a shared, stateless factory whose get() builds
 * a new TaskContainer on each call.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.presentation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaskContainer_Factory implements Factory<TaskContainer> {
  @Override
  public TaskContainer get() {
    return newInstance();
  }

  public static TaskContainer_Factory create() {
    // Returns the holder's single factory instead of allocating one.
    return InstanceHolder.INSTANCE;
  }

  public static TaskContainer newInstance() {
    return new TaskContainer();
  }

  private static final class InstanceHolder {
    private static final TaskContainer_Factory INSTANCE = new TaskContainer_Factory();
  }
}

/*
 * Supplies CreateSubTaskContainer objects to Dagger; with no dependencies to pass, get forwards to
 * newInstance, which returns a new container each time.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.presentation;

import dagger.internal.Factory;

public final class CreateSubTaskContainer_Factory implements Factory<CreateSubTaskContainer> {
  @Override
  public CreateSubTaskContainer get() {
    return newInstance();
  }

  public static CreateSubTaskContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreateSubTaskContainer newInstance() {
    return new CreateSubTaskContainer();
  }

  /**
   * The nested holder is initialized only on first use of create, so all callers share one
   * factory.
   */
  private static final class InstanceHolder {
    private static final CreateSubTaskContainer_Factory INSTANCE = new CreateSubTaskContainer_Factory();
  }
}

/*
 * Supplies CreateChildTaskContainer objects to Dagger; since construction needs no dependencies,
 * get simply forwards to newInstance, which returns a new container on every call.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.presentation;

import dagger.internal.Factory;

public final class CreateChildTaskContainer_Factory implements Factory<CreateChildTaskContainer> {
  @Override
  public CreateChildTaskContainer get() {
    return newInstance();
  }

  public static CreateChildTaskContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreateChildTaskContainer newInstance() {
    return new CreateChildTaskContainer();
  }

  /**
   * Holding the instance in a nested class makes the JVM build it once, lazily, when create is
   * first called.
   */
  private static final class InstanceHolder {
    private static final CreateChildTaskContainer_Factory INSTANCE = new CreateChildTaskContainer_Factory();
  }
}

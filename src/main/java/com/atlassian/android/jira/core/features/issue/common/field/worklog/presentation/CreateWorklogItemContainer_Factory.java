/*
 * Supplies CreateWorklogItemContainer objects for Dagger; with no dependencies, one shared factory
 * instance is reused while each get builds a new container.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation;

import dagger.internal.Factory;

public final class CreateWorklogItemContainer_Factory implements Factory<CreateWorklogItemContainer> {
  @Override
  public CreateWorklogItemContainer get() {
    return newInstance();
  }

  public static CreateWorklogItemContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreateWorklogItemContainer newInstance() {
    return new CreateWorklogItemContainer();
  }

  /**
   * Lazy holder: INSTANCE is created once, when create first touches this class.
   */
  private static final class InstanceHolder {
    private static final CreateWorklogItemContainer_Factory INSTANCE = new CreateWorklogItemContainer_Factory();
  }
}

/*
 * Supplies IssueLinkContainer objects to Dagger; the container takes no dependencies, so get and
 * newInstance both just call its no-argument constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.presentation;

import dagger.internal.Factory;

public final class IssueLinkContainer_Factory implements Factory<IssueLinkContainer> {
  @Override
  public IssueLinkContainer get() {
    return newInstance();
  }

  public static IssueLinkContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IssueLinkContainer newInstance() {
    return new IssueLinkContainer();
  }

  /**
   * The JVM initializes this holder only when create first runs, so one shared factory is built
   * lazily and without locking.
   */
  private static final class InstanceHolder {
    private static final IssueLinkContainer_Factory INSTANCE = new IssueLinkContainer_Factory();
  }
}

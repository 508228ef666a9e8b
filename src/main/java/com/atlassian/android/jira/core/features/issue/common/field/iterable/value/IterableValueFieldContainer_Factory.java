/*
 * Supplies IterableValueFieldContainer objects to Dagger without dependencies; create() returns
 * one shared factory, while get() builds a new container on each call.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value;

import dagger.internal.Factory;

public final class IterableValueFieldContainer_Factory implements Factory<IterableValueFieldContainer> {
  @Override
  public IterableValueFieldContainer get() {
    return newInstance();
  }

  public static IterableValueFieldContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IterableValueFieldContainer newInstance() {
    return new IterableValueFieldContainer();
  }

  /**
   * Holds the single factory, which the JVM initializes once, when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final IterableValueFieldContainer_Factory INSTANCE = new IterableValueFieldContainer_Factory();
  }
}

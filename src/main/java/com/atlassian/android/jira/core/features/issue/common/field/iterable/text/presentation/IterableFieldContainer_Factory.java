/*
 * Supplies IterableFieldContainer objects to Dagger with no dependencies; create() hands back one
 * shared factory, while get() and newInstance() build a new container on every call.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.text.presentation;

import dagger.internal.Factory;

public final class IterableFieldContainer_Factory implements Factory<IterableFieldContainer> {
  @Override
  public IterableFieldContainer get() {
    return newInstance();
  }

  public static IterableFieldContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IterableFieldContainer newInstance() {
    return new IterableFieldContainer();
  }

  /**
   * Holds the single factory instance, which the JVM sets up once, on first access from create().
   */
  private static final class InstanceHolder {
    private static final IterableFieldContainer_Factory INSTANCE = new IterableFieldContainer_Factory();
  }
}

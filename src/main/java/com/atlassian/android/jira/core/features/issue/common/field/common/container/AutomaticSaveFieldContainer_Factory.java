/*
 * Supplies Dagger with AutomaticSaveFieldContainer objects: get and newInstance each build a new
 * container with the no-argument constructor, while create always returns one shared factory.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common.container;

import dagger.internal.Factory;

public final class AutomaticSaveFieldContainer_Factory implements Factory<AutomaticSaveFieldContainer> {
  @Override
  public AutomaticSaveFieldContainer get() {
    return newInstance();
  }

  public static AutomaticSaveFieldContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AutomaticSaveFieldContainer newInstance() {
    return new AutomaticSaveFieldContainer();
  }

  /**
   * The JVM initialises this nested class only when create first reads INSTANCE, so the factory is
   * built lazily.
   */
  private static final class InstanceHolder {
    private static final AutomaticSaveFieldContainer_Factory INSTANCE = new AutomaticSaveFieldContainer_Factory();
  }
}

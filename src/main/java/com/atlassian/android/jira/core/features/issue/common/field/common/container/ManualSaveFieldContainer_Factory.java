/*
 * Builds ManualSaveFieldContainer objects for Dagger through the no-argument constructor; each get
 * or newInstance call yields a distinct container.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common.container;

import dagger.internal.Factory;

public final class ManualSaveFieldContainer_Factory implements Factory<ManualSaveFieldContainer> {
  @Override
  public ManualSaveFieldContainer get() {
    return newInstance();
  }

  public static ManualSaveFieldContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ManualSaveFieldContainer newInstance() {
    return new ManualSaveFieldContainer();
  }

  /**
   * Initialised once, on first access from create, without explicit locking because the JVM guards
   * class initialisation.
   */
  private static final class InstanceHolder {
    private static final ManualSaveFieldContainer_Factory INSTANCE = new ManualSaveFieldContainer_Factory();
  }
}

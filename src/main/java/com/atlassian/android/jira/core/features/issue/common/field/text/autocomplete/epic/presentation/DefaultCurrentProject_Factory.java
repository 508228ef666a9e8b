/*
 * Supplies DefaultCurrentProject objects to Dagger; the class takes no dependencies, so get()
 * calls the no-argument constructor through newInstance and makes a new object each time.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation;

import dagger.internal.Factory;

public final class DefaultCurrentProject_Factory implements Factory<DefaultCurrentProject> {
  @Override
  public DefaultCurrentProject get() {
    return newInstance();
  }

  public static DefaultCurrentProject_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultCurrentProject newInstance() {
    return new DefaultCurrentProject();
  }

  /**
   * The JVM initialises the holder class only on first use of INSTANCE, so every create() call
   * returns this one factory.
   */
  private static final class InstanceHolder {
    private static final DefaultCurrentProject_Factory INSTANCE = new DefaultCurrentProject_Factory();
  }
}

/*
 * Gives Dagger a new ExpandFieldContainer on each get, made with the no-argument constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.field.expand;

import dagger.internal.Factory;

public final class ExpandFieldContainer_Factory implements Factory<ExpandFieldContainer> {
  @Override
  public ExpandFieldContainer get() {
    return newInstance();
  }

  public static ExpandFieldContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExpandFieldContainer newInstance() {
    return new ExpandFieldContainer();
  }

  /**
   * The single factory that create returns, built on the first create call when this class is
   * loaded.
   */
  private static final class InstanceHolder {
    private static final ExpandFieldContainer_Factory INSTANCE = new ExpandFieldContainer_Factory();
  }
}

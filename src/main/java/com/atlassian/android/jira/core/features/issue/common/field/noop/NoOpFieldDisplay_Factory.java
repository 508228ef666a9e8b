/*
 * Supplies NoOpFieldDisplay objects for Dagger. create returns one factory kept in a holder class,
 * which the JVM initializes once on first use, and each get still returns a fresh display.
 */
package com.atlassian.android.jira.core.features.issue.common.field.noop;

import dagger.internal.Factory;

public final class NoOpFieldDisplay_Factory implements Factory<NoOpFieldDisplay> {
  @Override
  public NoOpFieldDisplay get() {
    return newInstance();
  }

  public static NoOpFieldDisplay_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpFieldDisplay newInstance() {
    return new NoOpFieldDisplay();
  }

  private static final class InstanceHolder {
    private static final NoOpFieldDisplay_Factory INSTANCE = new NoOpFieldDisplay_Factory();
  }
}

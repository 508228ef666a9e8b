/*
 * Supplies NoOpContainer objects for Dagger. The dependency-free factory is shared through a
 * holder class initialized on the first create call, while get builds a new container each time.
 */
package com.atlassian.android.jira.core.features.issue.common.field.noop;

import dagger.internal.Factory;

public final class NoOpContainer_Factory implements Factory<NoOpContainer> {
  @Override
  public NoOpContainer get() {
    return newInstance();
  }

  public static NoOpContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpContainer newInstance() {
    return new NoOpContainer();
  }

  private static final class InstanceHolder {
    private static final NoOpContainer_Factory INSTANCE = new NoOpContainer_Factory();
  }
}

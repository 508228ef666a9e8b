/*
 * Supplies SprintTransformations objects, which need no dependencies. create returns one shared
 * factory held in InstanceHolder, while get and newInstance build a new SprintTransformations each
 * time.
 */
package com.atlassian.android.jira.core.features.backlog.data.remote;

import dagger.internal.Factory;

/**
 * A factory that provides instances of {@link SprintTransformations}.
 *
 */
public final class SprintTransformations_Factory implements Factory<SprintTransformations> {
  @Override
  public SprintTransformations get() {
    return newInstance();
  }

  public static SprintTransformations_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SprintTransformations newInstance() {
    return new SprintTransformations();
  }

  /**
   * The JVM initialises this nested class on the first create call, so the single factory is built
   * lazily.
   */
  private static final class InstanceHolder {
    private static final SprintTransformations_Factory INSTANCE = new SprintTransformations_Factory();
  }
}

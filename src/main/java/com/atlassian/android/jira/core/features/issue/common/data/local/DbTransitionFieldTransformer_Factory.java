/*
 * Supplies a fresh DbTransitionFieldTransformer on each get() through Dagger's Factory interface,
 * with no dependencies to resolve.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local;

import dagger.internal.Factory;

public final class DbTransitionFieldTransformer_Factory implements Factory<DbTransitionFieldTransformer> {
  @Override
  public DbTransitionFieldTransformer get() {
    return newInstance();
  }

  public static DbTransitionFieldTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DbTransitionFieldTransformer newInstance() {
    return new DbTransitionFieldTransformer();
  }

  /**
   * INSTANCE is created when create() first touches this holder class, and JVM class
   * initialization ensures only one such factory exists.
   */
  private static final class InstanceHolder {
    private static final DbTransitionFieldTransformer_Factory INSTANCE = new DbTransitionFieldTransformer_Factory();
  }
}

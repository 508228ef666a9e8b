/*
 * Supplies DbDevInfoTransformer objects, which need no dependencies; one shared factory builds a
 * new transformer on each get.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data.local;

import dagger.internal.Factory;

public final class DbDevInfoTransformer_Factory implements Factory<DbDevInfoTransformer> {
  @Override
  public DbDevInfoTransformer get() {
    return newInstance();
  }

  public static DbDevInfoTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DbDevInfoTransformer newInstance() {
    return new DbDevInfoTransformer();
  }

  /**
   * The holder delays creating the shared factory until create first reads it, and JVM class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final DbDevInfoTransformer_Factory INSTANCE = new DbDevInfoTransformer_Factory();
  }
}

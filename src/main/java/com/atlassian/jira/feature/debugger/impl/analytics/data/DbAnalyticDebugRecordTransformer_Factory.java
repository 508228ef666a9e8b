/*
 * Supplies DbAnalyticDebugRecordTransformer for injection. The class needs no dependencies, so one
 * shared factory serves every caller, while get still builds a new transformer on each call.
 */
package com.atlassian.jira.feature.debugger.impl.analytics.data;

import dagger.internal.Factory;

public final class DbAnalyticDebugRecordTransformer_Factory implements Factory<DbAnalyticDebugRecordTransformer> {
  @Override
  public DbAnalyticDebugRecordTransformer get() {
    return newInstance();
  }

  public static DbAnalyticDebugRecordTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DbAnalyticDebugRecordTransformer newInstance() {
    return new DbAnalyticDebugRecordTransformer();
  }

  /**
   * The JVM creates the shared factory only on the first use of create.
   */
  private static final class InstanceHolder {
    private static final DbAnalyticDebugRecordTransformer_Factory INSTANCE = new DbAnalyticDebugRecordTransformer_Factory();
  }
}

/*
 * Supplies AnalyticDebugRecordTransformer for injection. The class needs no dependencies, so one
 * shared factory serves every caller, while get builds a new transformer on each call.
 */
package com.atlassian.jira.feature.debugger.impl.analytics.domain;

import dagger.internal.Factory;

public final class AnalyticDebugRecordTransformer_Factory implements Factory<AnalyticDebugRecordTransformer> {
  @Override
  public AnalyticDebugRecordTransformer get() {
    return newInstance();
  }

  public static AnalyticDebugRecordTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticDebugRecordTransformer newInstance() {
    return new AnalyticDebugRecordTransformer();
  }

  /**
   * The JVM creates the shared factory only on the first use of create.
   */
  private static final class InstanceHolder {
    private static final AnalyticDebugRecordTransformer_Factory INSTANCE = new AnalyticDebugRecordTransformer_Factory();
  }
}

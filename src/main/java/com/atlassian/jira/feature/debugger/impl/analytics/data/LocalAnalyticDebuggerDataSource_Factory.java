/*
 * Builds LocalAnalyticDebuggerDataSource instances for injection from providers of the table
 * wrapper and the row converter.
 */
package com.atlassian.jira.feature.debugger.impl.analytics.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalAnalyticDebuggerDataSource_Factory implements Factory<LocalAnalyticDebuggerDataSource> {
  private final Provider<AnalyticDebuggerDao> daoProvider;

  private final Provider<DbAnalyticDebugRecordTransformer> transformerProvider;

  public LocalAnalyticDebuggerDataSource_Factory(Provider<AnalyticDebuggerDao> daoProvider, Provider<DbAnalyticDebugRecordTransformer> transformerProvider) {
    this.daoProvider = daoProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public LocalAnalyticDebuggerDataSource get() {
    // Both providers are asked on every get, in constructor order, so each result is a new data
    // source.
    return newInstance(daoProvider.get(), transformerProvider.get());
  }

  /**
   * Stores the providers only; no dependency is created until get.
   */
  public static LocalAnalyticDebuggerDataSource_Factory create(Provider<AnalyticDebuggerDao> daoProvider, Provider<DbAnalyticDebugRecordTransformer> transformerProvider) {
    return new LocalAnalyticDebuggerDataSource_Factory(daoProvider, transformerProvider);
  }

  /**
   * Constructs directly from dependencies already at hand.
   */
  public static LocalAnalyticDebuggerDataSource newInstance(AnalyticDebuggerDao dao, DbAnalyticDebugRecordTransformer transformer) {
    return new LocalAnalyticDebuggerDataSource(dao, transformer);
  }
}

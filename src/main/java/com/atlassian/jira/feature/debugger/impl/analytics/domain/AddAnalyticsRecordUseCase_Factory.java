/*
 * Builds AddAnalyticsRecordUseCase instances for injection from providers of the event converter
 * and the repository. The repository is requested as the interface, not as the implementation.
 */
package com.atlassian.jira.feature.debugger.impl.analytics.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAnalyticsRecordUseCase_Factory implements Factory<AddAnalyticsRecordUseCase> {
  private final Provider<AnalyticDebugRecordTransformer> transformerProvider;

  private final Provider<AnalyticDebuggerRepository> repositoryProvider;

  public AddAnalyticsRecordUseCase_Factory(Provider<AnalyticDebugRecordTransformer> transformerProvider, Provider<AnalyticDebuggerRepository> repositoryProvider) {
    this.transformerProvider = transformerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddAnalyticsRecordUseCase get() {
    // Each get fetches both dependencies anew, in constructor order: the converter first.
    return newInstance(transformerProvider.get(), repositoryProvider.get());
  }

  /**
   * Only stores the providers; nothing is created until get.
   */
  public static AddAnalyticsRecordUseCase_Factory create(Provider<AnalyticDebugRecordTransformer> transformerProvider, Provider<AnalyticDebuggerRepository> repositoryProvider) {
    return new AddAnalyticsRecordUseCase_Factory(transformerProvider, repositoryProvider);
  }

  /**
   * Direct construction from dependencies already at hand.
   */
  public static AddAnalyticsRecordUseCase newInstance(AnalyticDebugRecordTransformer transformer, AnalyticDebuggerRepository repository) {
    return new AddAnalyticsRecordUseCase(transformer, repository);
  }
}

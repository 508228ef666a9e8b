/*
 * Supplies AnalyticDebuggerRepository for injection. It takes an AnalyticDebuggerRepositoryImpl
 * from its provider and returns it through AnalyticDebuggerModule.provideAnalyticRepository, which
 * hands back the same object.
 */
package com.atlassian.jira.feature.debugger.impl.analytics.di;

import com.atlassian.jira.feature.debugger.impl.analytics.data.AnalyticDebuggerRepositoryImpl;
import com.atlassian.jira.feature.debugger.impl.analytics.domain.AnalyticDebuggerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticDebuggerModule_ProvideAnalyticRepositoryFactory implements Factory<AnalyticDebuggerRepository> {
  private final Provider<AnalyticDebuggerRepositoryImpl> implProvider;

  public AnalyticDebuggerModule_ProvideAnalyticRepositoryFactory(Provider<AnalyticDebuggerRepositoryImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public AnalyticDebuggerRepository get() {
    // A new implementation is fetched on each get unless the provider keeps one.
    return provideAnalyticRepository(implProvider.get());
  }

  public static AnalyticDebuggerModule_ProvideAnalyticRepositoryFactory create(Provider<AnalyticDebuggerRepositoryImpl> implProvider) {
    return new AnalyticDebuggerModule_ProvideAnalyticRepositoryFactory(implProvider);
  }

  public static AnalyticDebuggerRepository provideAnalyticRepository(AnalyticDebuggerRepositoryImpl impl) {
    // The module is a Kotlin object, so its method is reached through INSTANCE; a null result
    // would throw.
    return Preconditions.checkNotNullFromProvides(AnalyticDebuggerModule.INSTANCE.provideAnalyticRepository(impl));
  }
}

/*
 * Produces a ChartsStore from a Retrofit instance, a KeyValueDao and an rx Scheduler through the
 * module's provideChartsStore. get() resolves the three dependencies in that order and passes them
 * to the static method, whose result goes through Dagger's non-null check.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;
import com.atlassian.android.jira.core.features.reports.charts.data.ChartsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import rx.Scheduler;

public final class AuthenticatedModule_ProvideChartsStoreFactory implements Factory<ChartsStore> {
  private final AuthenticatedModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<KeyValueDao> keyValueDaoProvider;

  /**
   * Holds a provider of an RxJava 1 Scheduler; it is resolved on each get() call along with the
   * other two.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  public AuthenticatedModule_ProvideChartsStoreFactory(AuthenticatedModule module,
      Provider<Retrofit> retrofitProvider, Provider<KeyValueDao> keyValueDaoProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.keyValueDaoProvider = keyValueDaoProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public ChartsStore get() {
    return provideChartsStore(module, retrofitProvider.get(), keyValueDaoProvider.get(), ioSchedulerProvider.get());
  }

  public static AuthenticatedModule_ProvideChartsStoreFactory create(AuthenticatedModule module,
      Provider<Retrofit> retrofitProvider, Provider<KeyValueDao> keyValueDaoProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    // create() works like the constructor and performs no null checks on its arguments.
    return new AuthenticatedModule_ProvideChartsStoreFactory(module, retrofitProvider, keyValueDaoProvider, ioSchedulerProvider);
  }

  public static ChartsStore provideChartsStore(AuthenticatedModule instance, Retrofit retrofit,
      KeyValueDao keyValueDao, Scheduler ioScheduler) {
    // If the module method returns null, checkNotNullFromProvides throws instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideChartsStore(retrofit, keyValueDao, ioScheduler));
  }
}

/*
 * Supplies DispatchingWorkerFactory to Dagger. The Dagger Factory interface's get() reads the map
 * from worker classes to providers of SingleWorkerFactory and passes it to the constructor. create
 * wraps the map's provider. newInstance serves callers that already hold the map.
 */
package com.atlassian.android.jira.core.workmanager;

import androidx.work.ListenableWorker;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class DispatchingWorkerFactory_Factory implements Factory<DispatchingWorkerFactory> {
  private final Provider<Map<Class<? extends ListenableWorker>, Provider<SingleWorkerFactory>>> factoryProvidersProvider;

  public DispatchingWorkerFactory_Factory(
      Provider<Map<Class<? extends ListenableWorker>, Provider<SingleWorkerFactory>>> factoryProvidersProvider) {
    this.factoryProvidersProvider = factoryProvidersProvider;
  }

  @Override
  public DispatchingWorkerFactory get() {
    // The map is read anew on each call, and each call builds a separate DispatchingWorkerFactory.
    return newInstance(factoryProvidersProvider.get());
  }

  public static DispatchingWorkerFactory_Factory create(
      Provider<Map<Class<? extends ListenableWorker>, Provider<SingleWorkerFactory>>> factoryProvidersProvider) {
    return new DispatchingWorkerFactory_Factory(factoryProvidersProvider);
  }

  public static DispatchingWorkerFactory newInstance(
      Map<Class<? extends ListenableWorker>, Provider<SingleWorkerFactory>> factoryProviders) {
    return new DispatchingWorkerFactory(factoryProviders);
  }
}

/*
 * Builds a CoroutinePoller for Dagger from a CoroutineDispatcher taken from its provider at each
 * get(). newInstance holds the construction so it can be called without a provider.
 */
package com.atlassian.android.jira.core.features.issue.common.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutinePoller_Factory implements Factory<CoroutinePoller> {
  /**
   * Held as a provider rather than a dispatcher, so the dispatcher is fetched only when a poller
   * is built.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CoroutinePoller_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CoroutinePoller get() {
    return newInstance(ioDispatcherProvider.get());
  }

  public static CoroutinePoller_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CoroutinePoller_Factory(ioDispatcherProvider);
  }

  public static CoroutinePoller newInstance(CoroutineDispatcher ioDispatcher) {
    return new CoroutinePoller(ioDispatcher);
  }
}

/*
 * Builds FilterTabIntentProviderImpl objects for Dagger from a Context provider. get pulls a
 * Context on each call and passes it to newInstance, so each call yields a new object rather than
 * a cached one.
 */
package com.atlassian.android.jira.core.features.filter.tab;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterTabIntentProviderImpl_Factory implements Factory<FilterTabIntentProviderImpl> {
  /**
   * Held as a Provider so the Context is looked up at each get, not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public FilterTabIntentProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FilterTabIntentProviderImpl get() {
    return newInstance(contextProvider.get());
  }

  public static FilterTabIntentProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new FilterTabIntentProviderImpl_Factory(contextProvider);
  }

  public static FilterTabIntentProviderImpl newInstance(Context context) {
    return new FilterTabIntentProviderImpl(context);
  }
}

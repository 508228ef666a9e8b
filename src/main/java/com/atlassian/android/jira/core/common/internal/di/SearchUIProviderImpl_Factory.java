/*
 * Builds SearchUIProviderImpl, which needs no dependencies: get() and newInstance() construct a
 * new object per call, while create() returns one shared factory.
 */
package com.atlassian.android.jira.core.common.internal.di;

import dagger.internal.Factory;

public final class SearchUIProviderImpl_Factory implements Factory<SearchUIProviderImpl> {
  @Override
  public SearchUIProviderImpl get() {
    return newInstance();
  }

  public static SearchUIProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchUIProviderImpl newInstance() {
    return new SearchUIProviderImpl();
  }

  /**
   * Lazy holder: the shared factory is built once, on first create().
   */
  private static final class InstanceHolder {
    private static final SearchUIProviderImpl_Factory INSTANCE = new SearchUIProviderImpl_Factory();
  }
}

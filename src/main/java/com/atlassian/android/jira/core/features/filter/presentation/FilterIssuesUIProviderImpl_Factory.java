/*
 * Supplies FilterIssuesUIProviderImpl objects to Dagger without any dependencies. get hands off to
 * newInstance, which calls the constructor, so every get returns a new object, while create always
 * returns the one shared factory.
 */
package com.atlassian.android.jira.core.features.filter.presentation;

import dagger.internal.Factory;

public final class FilterIssuesUIProviderImpl_Factory implements Factory<FilterIssuesUIProviderImpl> {
  @Override
  public FilterIssuesUIProviderImpl get() {
    return newInstance();
  }

  public static FilterIssuesUIProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterIssuesUIProviderImpl newInstance() {
    return new FilterIssuesUIProviderImpl();
  }

  /**
   * Lazy holder: the JVM builds INSTANCE only when create first touches this class, so the single
   * factory needs no locking.
   */
  private static final class InstanceHolder {
    private static final FilterIssuesUIProviderImpl_Factory INSTANCE = new FilterIssuesUIProviderImpl_Factory();
  }
}

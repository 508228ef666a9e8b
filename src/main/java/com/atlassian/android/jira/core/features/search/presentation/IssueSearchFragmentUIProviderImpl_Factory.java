/*
 * Creates IssueSearchFragmentUIProviderImpl objects, which need no dependencies. create always
 * returns one shared factory held by a nested class, but get builds a fresh implementation object
 * on every call.
 */
package com.atlassian.android.jira.core.features.search.presentation;

import dagger.internal.Factory;

/**
 * A {@link Factory} can be used to create instances of {@link IssueSearchFragmentUIProviderImpl}.
 */
public final class IssueSearchFragmentUIProviderImpl_Factory implements Factory<IssueSearchFragmentUIProviderImpl> {
  @Override
  public IssueSearchFragmentUIProviderImpl get() {
    return newInstance();
  }

  public static IssueSearchFragmentUIProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IssueSearchFragmentUIProviderImpl newInstance() {
    return new IssueSearchFragmentUIProviderImpl();
  }

  /**
   * The holder class is initialized on its first use in create, so the single factory is built
   * lazily. JVM class initialization makes that construction happen once, even with concurrent
   * callers.
   */
  private static final class InstanceHolder {
    private static final IssueSearchFragmentUIProviderImpl_Factory INSTANCE = new IssueSearchFragmentUIProviderImpl_Factory();
  }
}

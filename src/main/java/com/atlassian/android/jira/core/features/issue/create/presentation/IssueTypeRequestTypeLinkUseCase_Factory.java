/*
 * Supplies IssueTypeRequestTypeLinkUseCase objects that need no dependencies. One shared factory
 * serves all callers, and each get() builds a new use case.
 */
package com.atlassian.android.jira.core.features.issue.create.presentation;

import dagger.internal.Factory;

public final class IssueTypeRequestTypeLinkUseCase_Factory implements Factory<IssueTypeRequestTypeLinkUseCase> {
  @Override
  public IssueTypeRequestTypeLinkUseCase get() {
    return newInstance();
  }

  public static IssueTypeRequestTypeLinkUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IssueTypeRequestTypeLinkUseCase newInstance() {
    return new IssueTypeRequestTypeLinkUseCase();
  }

  /**
   * The JVM initializes this holder class only on the first create() call, which builds INSTANCE
   * exactly once.
   */
  private static final class InstanceHolder {
    private static final IssueTypeRequestTypeLinkUseCase_Factory INSTANCE = new IssueTypeRequestTypeLinkUseCase_Factory();
  }
}

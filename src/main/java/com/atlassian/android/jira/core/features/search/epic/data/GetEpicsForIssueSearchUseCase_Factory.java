/*
 * Supplies GetEpicsForIssueSearchUseCase objects to Dagger; the use case takes no dependencies, so
 * every get() builds a new one through newInstance.
 */
package com.atlassian.android.jira.core.features.search.epic.data;

import dagger.internal.Factory;

public final class GetEpicsForIssueSearchUseCase_Factory
    implements Factory<GetEpicsForIssueSearchUseCase> {
  @Override
  public GetEpicsForIssueSearchUseCase get() {
    return newInstance();
  }

  public static GetEpicsForIssueSearchUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetEpicsForIssueSearchUseCase newInstance() {
    return new GetEpicsForIssueSearchUseCase();
  }

  /**
   * The shared factory is created only when create() first touches this holder, and JVM class
   * initialization runs that creation once.
   */
  private static final class InstanceHolder {
    private static final GetEpicsForIssueSearchUseCase_Factory INSTANCE = new GetEpicsForIssueSearchUseCase_Factory();
  }
}

/*
 * Adapts ProjectOverviewPresenter_Factory to the ProjectOverviewPresenter.Factory interface, so
 * callers ask for a presenter by passing just a ProjectInfo and the delegate supplies everything
 * else.
 */
package com.atlassian.android.jira.core.features.project.presentation.overview;

import com.atlassian.android.jira.core.features.project.data.ProjectInfo;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ProjectOverviewPresenter_Factory_Impl implements ProjectOverviewPresenter.Factory {
  private final ProjectOverviewPresenter_Factory delegateFactory;

  ProjectOverviewPresenter_Factory_Impl(ProjectOverviewPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProjectOverviewPresenter newInstance(ProjectInfo project) {
    return delegateFactory.get(project);
  }

  public static Provider<ProjectOverviewPresenter.Factory> create(
      ProjectOverviewPresenter_Factory delegateFactory) {
    // InstanceFactory wraps this single adapter, so every get on the returned provider yields that
    // same object.
    return InstanceFactory.create(new ProjectOverviewPresenter_Factory_Impl(delegateFactory));
  }
}

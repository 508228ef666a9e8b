/*
 * Exposes ProjectSettingsPresenter_Factory through the ProjectSettingsPresenter.Factory interface,
 * with newInstance forwarding projectInfo to the delegate's get. The static create wraps a single
 * adapter in an InstanceFactory, so the returned Provider always yields that same adapter.
 */
package com.atlassian.android.jira.core.features.project.presentation.edit;

import com.atlassian.android.jira.core.features.project.data.ProjectInfo;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ProjectSettingsPresenter_Factory_Impl implements ProjectSettingsPresenter.Factory {
  private final ProjectSettingsPresenter_Factory delegateFactory;

  ProjectSettingsPresenter_Factory_Impl(ProjectSettingsPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProjectSettingsPresenter newInstance(ProjectInfo projectInfo) {
    return delegateFactory.get(projectInfo);
  }

  public static Provider<ProjectSettingsPresenter.Factory> create(
      ProjectSettingsPresenter_Factory delegateFactory) {
    return InstanceFactory.create(new ProjectSettingsPresenter_Factory_Impl(delegateFactory));
  }
}

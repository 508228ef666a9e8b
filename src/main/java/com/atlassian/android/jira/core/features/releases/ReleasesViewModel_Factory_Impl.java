/*
 * Adapts ReleasesViewModel_Factory to the ReleasesViewModel.Factory interface: create(ProjectInfo)
 * forwards to the delegate's get, and the static create wraps a single adapter in a Provider that
 * returns that same adapter on every get.
 */
package com.atlassian.android.jira.core.features.releases;

import com.atlassian.android.jira.core.features.project.data.ProjectInfo;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ReleasesViewModel_Factory_Impl implements ReleasesViewModel.Factory {
  private final ReleasesViewModel_Factory delegateFactory;

  ReleasesViewModel_Factory_Impl(ReleasesViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ReleasesViewModel create(ProjectInfo projectInfo) {
    return delegateFactory.get(projectInfo);
  }

  public static Provider<ReleasesViewModel.Factory> create(
      ReleasesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ReleasesViewModel_Factory_Impl(delegateFactory));
  }
}

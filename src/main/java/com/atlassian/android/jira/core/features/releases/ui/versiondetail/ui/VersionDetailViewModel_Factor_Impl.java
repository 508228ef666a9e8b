/*
 * Implements VersionDetailViewModel.Factor by delegating create to a
 * VersionDetailViewModel_Factory, which combines the given ProjectInfo and Version with its
 * injected services to build a VersionDetailViewModel.
 */
package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui;

import com.atlassian.android.jira.core.features.project.data.ProjectInfo;
import com.atlassian.android.jira.core.features.releases.domain.Version;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class VersionDetailViewModel_Factor_Impl implements VersionDetailViewModel.Factor {
  private final VersionDetailViewModel_Factory delegateFactory;

  VersionDetailViewModel_Factor_Impl(VersionDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public VersionDetailViewModel create(ProjectInfo projectInfo, Version version) {
    return delegateFactory.get(projectInfo, version);
  }

  public static Provider<VersionDetailViewModel.Factor> create(
      VersionDetailViewModel_Factory delegateFactory) {
    // Wrapping one adapter in a Provider lets it be bound wherever a Provider of
    // VersionDetailViewModel.Factor is needed, which is the type VersionDetailFragment_Factory
    // takes.
    return InstanceFactory.create(new VersionDetailViewModel_Factor_Impl(delegateFactory));
  }
}

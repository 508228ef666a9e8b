/*
 * Adapts BoardlessProjectViewModel_Factory to the BoardlessProjectViewModel.Factory interface,
 * forwarding create(projectInfo, tracker) to the delegate's get so provider values and caller
 * arguments meet there.
 */
package com.atlassian.android.jira.core.features.project.boardless.ui;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.features.project.data.ProjectInfo;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BoardlessProjectViewModel_Factory_Impl implements BoardlessProjectViewModel.Factory {
  private final BoardlessProjectViewModel_Factory delegateFactory;

  BoardlessProjectViewModel_Factory_Impl(BoardlessProjectViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BoardlessProjectViewModel create(ProjectInfo projectInfo, JiraUserEventTracker tracker) {
    // Both arguments pass through in the same order the delegate's get expects.
    return delegateFactory.get(projectInfo, tracker);
  }

  public static Provider<BoardlessProjectViewModel.Factory> create(
      BoardlessProjectViewModel_Factory delegateFactory) {
    // InstanceFactory returns this single adapter from every get(), so all holders of
    // BoardlessProjectViewModel.Factory share one adapter and one delegate.
    return InstanceFactory.create(new BoardlessProjectViewModel_Factory_Impl(delegateFactory));
  }
}

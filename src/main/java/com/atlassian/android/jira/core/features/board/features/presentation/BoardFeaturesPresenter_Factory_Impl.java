/*
 * Adapts BoardFeaturesPresenter_Factory to the BoardFeaturesPresenter.Factory interface, so
 * callers can get a presenter by passing only a ProjectInfo. Each newInstance call is forwarded
 * unchanged to the delegate's get.
 */
package com.atlassian.android.jira.core.features.board.features.presentation;

import com.atlassian.android.jira.core.features.project.data.ProjectInfo;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BoardFeaturesPresenter_Factory_Impl implements BoardFeaturesPresenter.Factory {
  private final BoardFeaturesPresenter_Factory delegateFactory;

  BoardFeaturesPresenter_Factory_Impl(BoardFeaturesPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BoardFeaturesPresenter newInstance(ProjectInfo projectInfo) {
    return delegateFactory.get(projectInfo);
  }

  public static Provider<BoardFeaturesPresenter.Factory> create(
      BoardFeaturesPresenter_Factory delegateFactory) {
    // The returned Provider wraps one Impl built here, so every get on it returns that same
    // factory object.
    return InstanceFactory.create(new BoardFeaturesPresenter_Factory_Impl(delegateFactory));
  }
}

/*
 * Adapts BoardlessProjectFragment_Factory to the BoardlessProjectFragment.Factory interface by
 * forwarding create(projectInfo) to the delegate's get, where injected dependencies and the
 * caller's ProjectInfo are combined.
 */
package com.atlassian.android.jira.core.features.project.boardless.ui;

import com.atlassian.android.jira.core.features.project.data.ProjectInfo;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BoardlessProjectFragment_Factory_Impl implements BoardlessProjectFragment.Factory {
  private final BoardlessProjectFragment_Factory delegateFactory;

  BoardlessProjectFragment_Factory_Impl(BoardlessProjectFragment_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BoardlessProjectFragment create(ProjectInfo projectInfo) {
    return delegateFactory.get(projectInfo);
  }

  public static Provider<BoardlessProjectFragment.Factory> create(
      BoardlessProjectFragment_Factory delegateFactory) {
    // InstanceFactory wraps the one adapter in a Provider that returns that same object on every
    // get(), so all consumers share one adapter and one delegate.
    return InstanceFactory.create(new BoardlessProjectFragment_Factory_Impl(delegateFactory));
  }
}

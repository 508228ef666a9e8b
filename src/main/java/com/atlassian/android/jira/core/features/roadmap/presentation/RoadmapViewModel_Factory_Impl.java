/*
 * Implements RoadmapViewModel.Factory by forwarding create(boardId) to a RoadmapViewModel_Factory,
 * which supplies the injected dependencies.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RoadmapViewModel_Factory_Impl implements RoadmapViewModel.Factory {
  private final RoadmapViewModel_Factory delegateFactory;

  RoadmapViewModel_Factory_Impl(RoadmapViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RoadmapViewModel create(long boardId) {
    return delegateFactory.get(boardId);
  }

  /**
   * Wraps a single Impl in an InstanceFactory, so every get on the returned provider gives back
   * that same object.
   */
  public static Provider<RoadmapViewModel.Factory> create(RoadmapViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RoadmapViewModel_Factory_Impl(delegateFactory));
  }
}

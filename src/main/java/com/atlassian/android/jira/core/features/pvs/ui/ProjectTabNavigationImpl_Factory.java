/*
 * Constructs ProjectTabNavigationImpl from the BoardNavigation taken from its provider, building a
 * fresh instance on every get().
 */
package com.atlassian.android.jira.core.features.pvs.ui;

import com.atlassian.jira.feature.board.BoardNavigation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectTabNavigationImpl_Factory implements Factory<ProjectTabNavigationImpl> {
  private final Provider<BoardNavigation> boardNavigationProvider;

  public ProjectTabNavigationImpl_Factory(Provider<BoardNavigation> boardNavigationProvider) {
    this.boardNavigationProvider = boardNavigationProvider;
  }

  @Override
  public ProjectTabNavigationImpl get() {
    return newInstance(boardNavigationProvider.get());
  }

  public static ProjectTabNavigationImpl_Factory create(
      Provider<BoardNavigation> boardNavigationProvider) {
    return new ProjectTabNavigationImpl_Factory(boardNavigationProvider);
  }

  /**
   * A plain constructor call that needs no provider, so an instance can be built straight from an
   * existing BoardNavigation.
   */
  public static ProjectTabNavigationImpl newInstance(BoardNavigation boardNavigation) {
    return new ProjectTabNavigationImpl(boardNavigation);
  }
}

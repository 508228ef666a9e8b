/*
 * Supplies DefaultUpdateBoardFeature with a BoardFeaturesStore, a BoardRepositoryFactory and an IO
 * Scheduler drawn from providers. create only stores the providers. get resolves all three on
 * every call and hands them to newInstance, which calls the constructor.
 */
package com.atlassian.android.jira.core.features.board.features.presentation;

import com.atlassian.android.jira.core.features.board.data.BoardRepositoryFactory;
import com.atlassian.android.jira.core.features.board.features.data.BoardFeaturesStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class DefaultUpdateBoardFeature_Factory implements Factory<DefaultUpdateBoardFeature> {
  private final Provider<BoardFeaturesStore> storeProvider;

  /**
   * A factory of repositories is injected rather than a single repository, so this class passes
   * along the means to build one and never builds one itself.
   */
  private final Provider<BoardRepositoryFactory> boardRepositoryFactoryProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public DefaultUpdateBoardFeature_Factory(Provider<BoardFeaturesStore> storeProvider,
      Provider<BoardRepositoryFactory> boardRepositoryFactoryProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.storeProvider = storeProvider;
    this.boardRepositoryFactoryProvider = boardRepositoryFactoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public DefaultUpdateBoardFeature get() {
    // The arguments are evaluated left to right, so if the store provider throws, the repository
    // factory and scheduler providers are never queried and no instance is built.
    return newInstance(storeProvider.get(), boardRepositoryFactoryProvider.get(), ioSchedulerProvider.get());
  }

  public static DefaultUpdateBoardFeature_Factory create(
      Provider<BoardFeaturesStore> storeProvider,
      Provider<BoardRepositoryFactory> boardRepositoryFactoryProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new DefaultUpdateBoardFeature_Factory(storeProvider, boardRepositoryFactoryProvider, ioSchedulerProvider);
  }

  /**
   * This path can be used without any providers, as long as all three values are given in the
   * constructor's order.
   */
  public static DefaultUpdateBoardFeature newInstance(BoardFeaturesStore store,
      BoardRepositoryFactory boardRepositoryFactory, Scheduler ioScheduler) {
    return new DefaultUpdateBoardFeature(store, boardRepositoryFactory, ioScheduler);
  }
}

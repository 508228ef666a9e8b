/*
 * Supplies a BoardRepositoryFactory by passing a DefaultBoardRepositoryFactory through the
 * module's provideBoardRepositoryFactory. This class is itself a Dagger Factory whose get()
 * resolves that concrete factory and hands it to the static method. Two levels of factory are
 * involved: this one produces the board repository factory, not a repository.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.board.data.BoardRepositoryFactory;
import com.atlassian.android.jira.core.features.board.data.DefaultBoardRepositoryFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideBoardRepositoryFactoryFactory
    implements Factory<BoardRepositoryFactory> {
  private final AuthenticatedModule module;

  private final Provider<DefaultBoardRepositoryFactory> factoryProvider;

  public AuthenticatedModule_ProvideBoardRepositoryFactoryFactory(AuthenticatedModule module,
      Provider<DefaultBoardRepositoryFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public BoardRepositoryFactory get() {
    return provideBoardRepositoryFactory(module, factoryProvider.get());
  }

  public static AuthenticatedModule_ProvideBoardRepositoryFactoryFactory create(
      AuthenticatedModule module, Provider<DefaultBoardRepositoryFactory> factoryProvider) {
    return new AuthenticatedModule_ProvideBoardRepositoryFactoryFactory(module, factoryProvider);
  }

  public static BoardRepositoryFactory provideBoardRepositoryFactory(AuthenticatedModule instance,
      DefaultBoardRepositoryFactory factory) {
    // Dagger's non-null check makes a null return from the module fail here with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBoardRepositoryFactory(factory));
  }
}

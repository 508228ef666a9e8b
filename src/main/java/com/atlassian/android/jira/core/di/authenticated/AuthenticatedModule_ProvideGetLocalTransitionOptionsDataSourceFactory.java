/*
 * Supplies the LocalTransitionOptionsDataSource binding by taking a concrete
 * LocalTransitionOptionsDataSourceImpl from its provider and passing it through
 * AuthenticatedModule, which returns it under the interface type. Each get() call pulls a fresh
 * value from the provider and calls the module again, and nothing is cached here.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.board.data.local.LocalTransitionOptionsDataSource;
import com.atlassian.android.jira.core.features.board.data.local.LocalTransitionOptionsDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideGetLocalTransitionOptionsDataSourceFactory implements Factory<LocalTransitionOptionsDataSource> {
  private final AuthenticatedModule module;

  /**
   * The implementation is requested only inside get(), not when the factory is built.
   */
  private final Provider<LocalTransitionOptionsDataSourceImpl> sourceProvider;

  public AuthenticatedModule_ProvideGetLocalTransitionOptionsDataSourceFactory(
      AuthenticatedModule module,
      Provider<LocalTransitionOptionsDataSourceImpl> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public LocalTransitionOptionsDataSource get() {
    return provideGetLocalTransitionOptionsDataSource(module, sourceProvider.get());
  }

  public static AuthenticatedModule_ProvideGetLocalTransitionOptionsDataSourceFactory create(
      AuthenticatedModule module,
      Provider<LocalTransitionOptionsDataSourceImpl> sourceProvider) {
    return new AuthenticatedModule_ProvideGetLocalTransitionOptionsDataSourceFactory(module, sourceProvider);
  }

  public static LocalTransitionOptionsDataSource provideGetLocalTransitionOptionsDataSource(
      AuthenticatedModule module, LocalTransitionOptionsDataSourceImpl source) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null data source.
    return Preconditions.checkNotNullFromProvides(module.provideGetLocalTransitionOptionsDataSource(source));
  }
}

/*
 * Hands a FoldableDataRepository to the dependency graph. get() resolves a CoroutineScope from its
 * provider and passes it with UnauthenticatedModule to the static provide method. That method
 * calls providesFoldableDataRepository(scope) and throws on null, so the repository always comes
 * with a scope taken from the graph.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import com.atlassian.jira.infrastructure.foldable.FoldableDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class UnauthenticatedModule_ProvidesFoldableDataRepositoryFactory implements Factory<FoldableDataRepository> {
  private final UnauthenticatedModule module;

  /**
   * The scope is resolved through a Provider, so the graph decides which CoroutineScope instance
   * arrives.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public UnauthenticatedModule_ProvidesFoldableDataRepositoryFactory(UnauthenticatedModule module,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public FoldableDataRepository get() {
    // A scope is fetched and the module is called on every get(), and this factory keeps no
    // repository between calls.
    return providesFoldableDataRepository(module, coroutineScopeProvider.get());
  }

  public static UnauthenticatedModule_ProvidesFoldableDataRepositoryFactory create(
      UnauthenticatedModule module, Provider<CoroutineScope> coroutineScopeProvider) {
    return new UnauthenticatedModule_ProvidesFoldableDataRepositoryFactory(module, coroutineScopeProvider);
  }

  public static FoldableDataRepository providesFoldableDataRepository(UnauthenticatedModule instance,
      CoroutineScope coroutineScope) {
    // If the module returns null, checkNotNullFromProvides throws instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.providesFoldableDataRepository(coroutineScope));
  }
}

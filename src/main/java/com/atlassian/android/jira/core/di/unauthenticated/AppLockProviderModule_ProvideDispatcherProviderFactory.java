/*
 * Produces a DispatcherProvider by passing two coroutine dispatchers, labelled io and default, to
 * AppLockProviderModule.provideDispatcherProvider. get() resolves both and forwards them, and the
 * static helper checks that the result is not null.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AppLockProviderModule_ProvideDispatcherProviderFactory implements Factory<DispatcherProvider> {
  private final AppLockProviderModule module;

  /**
   * Both dispatcher fields have the same type, CoroutineDispatcher, so only their position tells
   * them apart. Swapping the constructor or create() arguments still compiles but gives the module
   * the wrong dispatcher for each role.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public AppLockProviderModule_ProvideDispatcherProviderFactory(AppLockProviderModule module,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.module = module;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public DispatcherProvider get() {
    // The io dispatcher goes first and the default dispatcher second, matching the parameter order
    // of the module method.
    return provideDispatcherProvider(module, ioDispatcherProvider.get(), defaultDispatcherProvider.get());
  }

  public static AppLockProviderModule_ProvideDispatcherProviderFactory create(
      AppLockProviderModule module, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new AppLockProviderModule_ProvideDispatcherProviderFactory(module, ioDispatcherProvider, defaultDispatcherProvider);
  }

  public static DispatcherProvider provideDispatcherProvider(AppLockProviderModule instance,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher defaultDispatcher) {
    // Non-null is enforced here: a null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcherProvider(ioDispatcher, defaultDispatcher));
  }
}

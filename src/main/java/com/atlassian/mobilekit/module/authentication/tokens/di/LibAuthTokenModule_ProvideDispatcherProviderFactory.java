/*
 * Stateless factory for the coroutine dispatcher provider: get() calls provideDispatcherProvider
 * on the module object and rejects null, through one shared factory.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DispatcherProvider through LibAuthTokenModule.provideDispatcherProvider; a new call on each get().
 */
public final class LibAuthTokenModule_ProvideDispatcherProviderFactory implements Factory<DispatcherProvider> {
  @Override
  public DispatcherProvider get() {
    return provideDispatcherProvider();
  }

  public static LibAuthTokenModule_ProvideDispatcherProviderFactory create() {
    // Always the same factory object, since nothing in it varies between callers.
    return InstanceHolder.INSTANCE;
  }

  public static DispatcherProvider provideDispatcherProvider() {
    return Preconditions.checkNotNullFromProvides(LibAuthTokenModule.INSTANCE.provideDispatcherProvider());
  }

  /**
   * Lazy holder: the JVM builds INSTANCE once, on first use of create().
   */
  private static final class InstanceHolder {
    private static final LibAuthTokenModule_ProvideDispatcherProviderFactory INSTANCE = new LibAuthTokenModule_ProvideDispatcherProviderFactory();
  }
}

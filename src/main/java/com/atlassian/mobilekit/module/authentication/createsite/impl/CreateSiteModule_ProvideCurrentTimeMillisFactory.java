/*
 * Binds the CurrentTimeMillis interface to AndroidCurrentTimeMillis through
 * CreateSiteModule.provideCurrentTimeMillis. get() takes an implementation from its provider and
 * returns what the module method gives back for it.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies CurrentTimeMillis through CreateSiteModule.provideCurrentTimeMillis; a new call on each get().
 */
public final class CreateSiteModule_ProvideCurrentTimeMillisFactory implements Factory<CurrentTimeMillis> {
  private final CreateSiteModule module;

  /**
   * Code that asks for CurrentTimeMillis reaches this concrete type only through the module
   * method.
   */
  private final Provider<AndroidCurrentTimeMillis> implProvider;

  public CreateSiteModule_ProvideCurrentTimeMillisFactory(CreateSiteModule module, Provider<AndroidCurrentTimeMillis> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CurrentTimeMillis get() {
    // The implementation is resolved before the module call on every get().
    return provideCurrentTimeMillis(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideCurrentTimeMillisFactory create(CreateSiteModule module, Provider<AndroidCurrentTimeMillis> implProvider) {
    return new CreateSiteModule_ProvideCurrentTimeMillisFactory(module, implProvider);
  }

  public static CurrentTimeMillis provideCurrentTimeMillis(CreateSiteModule instance, AndroidCurrentTimeMillis impl) {
    // A null from the module method throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentTimeMillis(impl));
  }
}

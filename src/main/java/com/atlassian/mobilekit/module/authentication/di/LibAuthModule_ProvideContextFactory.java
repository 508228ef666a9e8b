/*
 * Hands out the Android Context from LibAuthModule.provideContext. Factories here that take a
 * Provider<Context>, such as the PreferenceStore one, can be backed by an instance of this class.
 */
package com.atlassian.mobilekit.module.authentication.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies Context through LibAuthModule.provideContext; a new call on each get().
 */
public final class LibAuthModule_ProvideContextFactory implements Factory<Context> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideContextFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static LibAuthModule_ProvideContextFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideContextFactory(module);
  }

  public static Context provideContext(LibAuthModule instance) {
    // The module must not return null; checkNotNullFromProvides throws a NullPointerException if
    // it does.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}

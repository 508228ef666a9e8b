/*
 * Adapts LibAuthModule.provideAuthFile to Dagger's Factory so an AuthFile can be injected. The
 * module reference is fixed at construction and is consulted only when get() or the static helper
 * runs.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.redux.storage.AuthFile;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AuthFile through LibAuthModule.provideAuthFile; a new call on each get().
 */
public final class LibAuthModule_ProvideAuthFileFactory implements Factory<AuthFile> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideAuthFileFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public AuthFile get() {
    return provideAuthFile(module);
  }

  public static LibAuthModule_ProvideAuthFileFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideAuthFileFactory(module);
  }

  public static AuthFile provideAuthFile(LibAuthModule instance) {
    // A null from the module becomes a NullPointerException here instead of reaching whoever
    // injects the AuthFile.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthFile());
  }
}

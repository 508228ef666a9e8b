/*
 * Wraps LibAuthModule.provideAuthConfig in Dagger's Factory interface so the object graph can ask
 * for an AuthConfig. The factory holds only the module, and get() goes through the static helper,
 * which applies the non-null check.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AuthConfig through LibAuthModule.provideAuthConfig; a new call on each get().
 */
public final class LibAuthModule_ProvideAuthConfigFactory implements Factory<AuthConfig> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideAuthConfigFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public AuthConfig get() {
    return provideAuthConfig(module);
  }

  public static LibAuthModule_ProvideAuthConfigFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideAuthConfigFactory(module);
  }

  public static AuthConfig provideAuthConfig(LibAuthModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // caller ever sees a null AuthConfig from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthConfig());
  }
}

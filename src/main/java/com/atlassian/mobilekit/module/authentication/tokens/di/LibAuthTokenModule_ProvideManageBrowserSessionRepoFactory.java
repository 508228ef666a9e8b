/*
 * Supplies a ManageBrowserSessionRepo by calling the module's provideManageBrowserSessionRepo on
 * every get, with no caching here.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.managebrowser.repo.ManageBrowserSessionRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthTokenModule_ProvideManageBrowserSessionRepoFactory implements Factory<ManageBrowserSessionRepo> {
  /**
   * The module whose provide method is invoked, fixed at construction.
   */
  private final LibAuthTokenModule module;

  public LibAuthTokenModule_ProvideManageBrowserSessionRepoFactory(LibAuthTokenModule module) {
    this.module = module;
  }

  @Override
  public ManageBrowserSessionRepo get() {
    return provideManageBrowserSessionRepo(module);
  }

  public static LibAuthTokenModule_ProvideManageBrowserSessionRepoFactory create(
      LibAuthTokenModule module) {
    return new LibAuthTokenModule_ProvideManageBrowserSessionRepoFactory(module);
  }

  /**
   * Usable without a factory instance; checkNotNullFromProvides throws NullPointerException if the
   * module returns null, so a null repo never reaches a consumer.
   */
  public static ManageBrowserSessionRepo provideManageBrowserSessionRepo(LibAuthTokenModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideManageBrowserSessionRepo());
  }
}

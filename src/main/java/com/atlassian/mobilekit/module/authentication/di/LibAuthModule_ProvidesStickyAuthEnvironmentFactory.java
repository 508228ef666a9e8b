/*
 * Turns LibAuthModule's sticky-environment binding into a Factory. get() pulls a
 * StickyAuthEnvironmentImpl from implProvider, gives it to the module, and returns the module's
 * answer typed as the StickyAuthEnvironment interface. The static create() builds the factory, and
 * the static providesStickyAuthEnvironment follows the same path without one.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.account.ui.view.StickyAuthEnvironment;
import com.atlassian.mobilekit.module.authentication.account.ui.view.StickyAuthEnvironmentImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies StickyAuthEnvironment through LibAuthModule.providesStickyAuthEnvironment; a new call on each get().
 */
public final class LibAuthModule_ProvidesStickyAuthEnvironmentFactory implements Factory<StickyAuthEnvironment> {
  private final LibAuthModule module;

  /**
   * Called on every get(), so whether each call builds a new impl depends on this provider's
   * scope, not on this factory.
   */
  private final Provider<StickyAuthEnvironmentImpl> implProvider;

  public LibAuthModule_ProvidesStickyAuthEnvironmentFactory(LibAuthModule module, Provider<StickyAuthEnvironmentImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public StickyAuthEnvironment get() {
    return providesStickyAuthEnvironment(module, implProvider.get());
  }

  public static LibAuthModule_ProvidesStickyAuthEnvironmentFactory create(LibAuthModule module, Provider<StickyAuthEnvironmentImpl> implProvider) {
    return new LibAuthModule_ProvidesStickyAuthEnvironmentFactory(module, implProvider);
  }

  public static StickyAuthEnvironment providesStickyAuthEnvironment(LibAuthModule instance, StickyAuthEnvironmentImpl impl) {
    // If the module returns null, this throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesStickyAuthEnvironment(impl));
  }
}

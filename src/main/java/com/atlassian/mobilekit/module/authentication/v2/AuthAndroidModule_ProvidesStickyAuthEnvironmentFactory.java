/*
 * Makes a StickyAuthEnvironment available to injected classes, given a StickyAuthEnvironmentImpl
 * from implProvider. get() resolves that implementation first and then calls the static
 * providesStickyAuthEnvironment, which asks AuthAndroidModule.providesStickyAuthEnvironment for
 * the result; nothing is cached here, so each get() repeats both steps.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.account.ui.view.StickyAuthEnvironment;
import com.atlassian.mobilekit.module.authentication.account.ui.view.StickyAuthEnvironmentImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies StickyAuthEnvironment through AuthAndroidModule.providesStickyAuthEnvironment; a new call on each get().
 */
public final class AuthAndroidModule_ProvidesStickyAuthEnvironmentFactory implements Factory<StickyAuthEnvironment> {
  private final AuthAndroidModule module;

  /**
   * Queried on every get() for the StickyAuthEnvironmentImpl argument.
   */
  private final Provider<StickyAuthEnvironmentImpl> implProvider;

  public AuthAndroidModule_ProvidesStickyAuthEnvironmentFactory(AuthAndroidModule module, Provider<StickyAuthEnvironmentImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public StickyAuthEnvironment get() {
    return providesStickyAuthEnvironment(module, implProvider.get());
  }

  public static AuthAndroidModule_ProvidesStickyAuthEnvironmentFactory create(AuthAndroidModule module, Provider<StickyAuthEnvironmentImpl> implProvider) {
    return new AuthAndroidModule_ProvidesStickyAuthEnvironmentFactory(module, implProvider);
  }

  public static StickyAuthEnvironment providesStickyAuthEnvironment(AuthAndroidModule instance, StickyAuthEnvironmentImpl impl) {
    // Refuses a null StickyAuthEnvironment with a NullPointerException, so injected code gets a
    // value or an exception.
    return Preconditions.checkNotNullFromProvides(instance.providesStickyAuthEnvironment(impl));
  }
}

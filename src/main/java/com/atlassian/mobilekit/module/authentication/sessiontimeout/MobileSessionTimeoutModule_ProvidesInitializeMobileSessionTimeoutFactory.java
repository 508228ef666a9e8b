/*
 * Gives Dagger the Initialize binding by passing an InitializeMobileSessionTimeout to
 * MobileSessionTimeoutModule. get() reads the provider and hands the module and that value to the
 * static helper. The helper calls the module and checks the result, so it works with or without an
 * instance of this class.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.initialize.Initialize;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies Initialize through MobileSessionTimeoutModule.providesInitializeMobileSessionTimeout; a new call on each get().
 */
public final class MobileSessionTimeoutModule_ProvidesInitializeMobileSessionTimeoutFactory implements Factory<Initialize> {
  private final MobileSessionTimeoutModule module;

  private final Provider<InitializeMobileSessionTimeout> initializeProvider;

  public MobileSessionTimeoutModule_ProvidesInitializeMobileSessionTimeoutFactory(MobileSessionTimeoutModule module, Provider<InitializeMobileSessionTimeout> initializeProvider) {
    this.module = module;
    this.initializeProvider = initializeProvider;
  }

  @Override
  public Initialize get() {
    // The provider is read on every get(), so the argument is shared only as far as that provider
    // shares it.
    return providesInitializeMobileSessionTimeout(module, initializeProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvidesInitializeMobileSessionTimeoutFactory create(MobileSessionTimeoutModule module, Provider<InitializeMobileSessionTimeout> initializeProvider) {
    return new MobileSessionTimeoutModule_ProvidesInitializeMobileSessionTimeoutFactory(module, initializeProvider);
  }

  public static Initialize providesInitializeMobileSessionTimeout(MobileSessionTimeoutModule instance, InitializeMobileSessionTimeout initialize) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get()
    // cannot yield null.
    return Preconditions.checkNotNullFromProvides(instance.providesInitializeMobileSessionTimeout(initialize));
  }
}

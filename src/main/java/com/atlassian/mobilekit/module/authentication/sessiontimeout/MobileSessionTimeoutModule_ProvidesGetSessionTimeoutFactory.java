/*
 * Produces GetSessionTimeout through MobileSessionTimeoutModule.providesGetSessionTimeout as a
 * Dagger Factory. get() pulls a GetSessionTimeoutImpl from implProvider and returns the module's
 * result once it has been checked for null.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies GetSessionTimeout through MobileSessionTimeoutModule.providesGetSessionTimeout; a new call on each get().
 */
public final class MobileSessionTimeoutModule_ProvidesGetSessionTimeoutFactory implements Factory<GetSessionTimeout> {
  private final MobileSessionTimeoutModule module;

  /**
   * Asked on each get() call for the implementation argument.
   */
  private final Provider<GetSessionTimeoutImpl> implProvider;

  public MobileSessionTimeoutModule_ProvidesGetSessionTimeoutFactory(MobileSessionTimeoutModule module, Provider<GetSessionTimeoutImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public GetSessionTimeout get() {
    // Uncached: every call reruns both the provider and the module method.
    return providesGetSessionTimeout(module, implProvider.get());
  }

  /**
   * Static counterpart to the constructor.
   */
  public static MobileSessionTimeoutModule_ProvidesGetSessionTimeoutFactory create(MobileSessionTimeoutModule module, Provider<GetSessionTimeoutImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvidesGetSessionTimeoutFactory(module, implProvider);
  }

  public static GetSessionTimeout providesGetSessionTimeout(MobileSessionTimeoutModule instance, GetSessionTimeoutImpl impl) {
    // checkNotNullFromProvides turns a null return into NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesGetSessionTimeout(impl));
  }
}

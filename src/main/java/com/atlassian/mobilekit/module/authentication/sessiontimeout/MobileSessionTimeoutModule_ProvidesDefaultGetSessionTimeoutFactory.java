/*
 * Binds GetSessionTimeout through the module's providesDefaultGetSessionTimeout method as a Dagger
 * Factory. Each get() takes a DefaultGetSessionTimeout from defaultProvider and returns what the
 * module makes of it, after a null check.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies GetSessionTimeout through MobileSessionTimeoutModule.providesDefaultGetSessionTimeout; a new call on each get().
 */
public final class MobileSessionTimeoutModule_ProvidesDefaultGetSessionTimeoutFactory implements Factory<GetSessionTimeout> {
  private final MobileSessionTimeoutModule module;

  /**
   * Provider of the DefaultGetSessionTimeout argument, read on every get().
   */
  private final Provider<DefaultGetSessionTimeout> defaultProvider;

  public MobileSessionTimeoutModule_ProvidesDefaultGetSessionTimeoutFactory(MobileSessionTimeoutModule module, Provider<DefaultGetSessionTimeout> defaultProvider) {
    this.module = module;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GetSessionTimeout get() {
    return providesDefaultGetSessionTimeout(module, defaultProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvidesDefaultGetSessionTimeoutFactory create(MobileSessionTimeoutModule module, Provider<DefaultGetSessionTimeout> defaultProvider) {
    return new MobileSessionTimeoutModule_ProvidesDefaultGetSessionTimeoutFactory(module, defaultProvider);
  }

  /**
   * The parameter has a trailing underscore because default is a reserved word in Java.
   */
  public static GetSessionTimeout providesDefaultGetSessionTimeout(MobileSessionTimeoutModule instance, DefaultGetSessionTimeout default_) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesDefaultGetSessionTimeout(default_));
  }
}

/*
 * Serves the GetSessionTimeoutEvents type from the module method named
 * providesGetSessionTimeoutChanges, wrapped as a Dagger Factory. get() resolves a
 * GetSessionTimeoutEventsImpl from implProvider, passes it in and returns the module's non-null
 * result.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies GetSessionTimeoutEvents through MobileSessionTimeoutModule.providesGetSessionTimeoutChanges; a new call on each get().
 */
public final class MobileSessionTimeoutModule_ProvidesGetSessionTimeoutChangesFactory implements Factory<GetSessionTimeoutEvents> {
  private final MobileSessionTimeoutModule module;

  /**
   * Queried on every get(); this factory stores neither the impl nor the result.
   */
  private final Provider<GetSessionTimeoutEventsImpl> implProvider;

  public MobileSessionTimeoutModule_ProvidesGetSessionTimeoutChangesFactory(MobileSessionTimeoutModule module, Provider<GetSessionTimeoutEventsImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public GetSessionTimeoutEvents get() {
    // The helper's name follows the module method providesGetSessionTimeoutChanges, not the
    // returned type.
    return providesGetSessionTimeoutChanges(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvidesGetSessionTimeoutChangesFactory create(MobileSessionTimeoutModule module, Provider<GetSessionTimeoutEventsImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvidesGetSessionTimeoutChangesFactory(module, implProvider);
  }

  public static GetSessionTimeoutEvents providesGetSessionTimeoutChanges(MobileSessionTimeoutModule instance, GetSessionTimeoutEventsImpl impl) {
    // A null result triggers NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesGetSessionTimeoutChanges(impl));
  }
}

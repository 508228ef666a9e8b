/*
 * Wraps MobileSessionTimeoutModule.provideSessionTimeoutAlarmRepository in a Dagger Factory. The
 * SessionTimeoutAlarmRepository binding is served by passing a SessionTimeoutAlarmRepositoryImpl,
 * obtained from implProvider, through the module.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies SessionTimeoutAlarmRepository through MobileSessionTimeoutModule.provideSessionTimeoutAlarmRepository; a new call on each get().
 */
public final class MobileSessionTimeoutModule_ProvideSessionTimeoutAlarmRepositoryFactory implements Factory<SessionTimeoutAlarmRepository> {
  private final MobileSessionTimeoutModule module;

  /**
   * Called on each request to this factory; any sharing of the repository instance comes from how
   * this provider is scoped, not from this class.
   */
  private final Provider<SessionTimeoutAlarmRepositoryImpl> implProvider;

  public MobileSessionTimeoutModule_ProvideSessionTimeoutAlarmRepositoryFactory(MobileSessionTimeoutModule module, Provider<SessionTimeoutAlarmRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SessionTimeoutAlarmRepository get() {
    return provideSessionTimeoutAlarmRepository(module, implProvider.get());
  }

  /**
   * Static alternative to the constructor.
   */
  public static MobileSessionTimeoutModule_ProvideSessionTimeoutAlarmRepositoryFactory create(MobileSessionTimeoutModule module, Provider<SessionTimeoutAlarmRepositoryImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvideSessionTimeoutAlarmRepositoryFactory(module, implProvider);
  }

  public static SessionTimeoutAlarmRepository provideSessionTimeoutAlarmRepository(MobileSessionTimeoutModule instance, SessionTimeoutAlarmRepositoryImpl impl) {
    // checkNotNullFromProvides rejects a null return with NullPointerException, which keeps the
    // binding non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionTimeoutAlarmRepository(impl));
  }
}

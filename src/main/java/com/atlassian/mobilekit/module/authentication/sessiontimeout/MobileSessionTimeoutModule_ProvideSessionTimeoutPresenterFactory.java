/*
 * Serves the SessionTimeoutPresenter binding by combining two inputs on each get(): a
 * SessionTimeoutPresenterImpl from implProvider and the module's provideSessionTimeoutPresenter
 * method. The module receives the impl and produces the value that is handed back after a non-null
 * check.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutPresenter;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutPresenterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies SessionTimeoutPresenter through MobileSessionTimeoutModule.provideSessionTimeoutPresenter; a new call on each get().
 */
public final class MobileSessionTimeoutModule_ProvideSessionTimeoutPresenterFactory implements Factory<SessionTimeoutPresenter> {
  private final MobileSessionTimeoutModule module;

  /**
   * Queried once per get(); the impl is not retained in this factory.
   */
  private final Provider<SessionTimeoutPresenterImpl> implProvider;

  public MobileSessionTimeoutModule_ProvideSessionTimeoutPresenterFactory(MobileSessionTimeoutModule module, Provider<SessionTimeoutPresenterImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SessionTimeoutPresenter get() {
    // With no caching here, each call may yield a different presenter unless implProvider or the
    // module returns a shared one.
    return provideSessionTimeoutPresenter(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvideSessionTimeoutPresenterFactory create(MobileSessionTimeoutModule module, Provider<SessionTimeoutPresenterImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvideSessionTimeoutPresenterFactory(module, implProvider);
  }

  public static SessionTimeoutPresenter provideSessionTimeoutPresenter(MobileSessionTimeoutModule instance, SessionTimeoutPresenterImpl impl) {
    // A null presenter from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionTimeoutPresenter(impl));
  }
}

/*
 * Exposes a LoginNavigationImpl as the LoginNavigation interface. get fetches the implementation
 * from its provider and passes it through the module's provideLoginNavigation, which decides what
 * is returned.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import com.atlassian.android.jira.core.app.login.LoginNavigationImpl;
import com.atlassian.jira.infrastructure.account.LoginNavigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnauthenticatedModule_ProvideLoginNavigationFactory implements Factory<LoginNavigation> {
  private final UnauthenticatedModule module;

  /**
   * Provider of the concrete implementation; it is queried once per get call.
   */
  private final Provider<LoginNavigationImpl> implProvider;

  public UnauthenticatedModule_ProvideLoginNavigationFactory(UnauthenticatedModule module,
      Provider<LoginNavigationImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public LoginNavigation get() {
    // The implementation is resolved before the module call, so a failure while building it
    // surfaces from this get call.
    return provideLoginNavigation(module, implProvider.get());
  }

  public static UnauthenticatedModule_ProvideLoginNavigationFactory create(
      UnauthenticatedModule module, Provider<LoginNavigationImpl> implProvider) {
    return new UnauthenticatedModule_ProvideLoginNavigationFactory(module, implProvider);
  }

  public static LoginNavigation provideLoginNavigation(UnauthenticatedModule instance,
      LoginNavigationImpl impl) {
    // Null results from the module throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginNavigation(impl));
  }
}

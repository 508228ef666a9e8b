/*
 * Exposes the module's provideOAuthLoginContract as a Dagger Factory for OAuthLoginContract. get()
 * takes an OAuthLoginContractImpl from the injected provider, passes it into the module method and
 * returns the null-checked result.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.contract.OAuthLoginContract;
import com.atlassian.mobilekit.module.authentication.contract.OAuthLoginContractImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies OAuthLoginContract through MobileSessionTimeoutModule.provideOAuthLoginContract; a new call on each get().
 */
public final class MobileSessionTimeoutModule_ProvideOAuthLoginContractFactory implements Factory<OAuthLoginContract> {
  private final MobileSessionTimeoutModule module;

  /**
   * Provider of the concrete contract implementation that the module method consumes on every
   * get().
   */
  private final Provider<OAuthLoginContractImpl> implProvider;

  public MobileSessionTimeoutModule_ProvideOAuthLoginContractFactory(MobileSessionTimeoutModule module, Provider<OAuthLoginContractImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public OAuthLoginContract get() {
    // Nothing is cached, so two get() calls run the module method twice.
    return provideOAuthLoginContract(module, implProvider.get());
  }

  /**
   * Same as calling the constructor with these two arguments.
   */
  public static MobileSessionTimeoutModule_ProvideOAuthLoginContractFactory create(MobileSessionTimeoutModule module, Provider<OAuthLoginContractImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvideOAuthLoginContractFactory(module, implProvider);
  }

  public static OAuthLoginContract provideOAuthLoginContract(MobileSessionTimeoutModule instance, OAuthLoginContractImpl impl) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOAuthLoginContract(impl));
  }
}

/*
 * Wraps AuthEUSModule's companion method as a stateless Factory, so create() hands out the single
 * INSTANCE in InstanceHolder instead of building a new factory. get() and the static
 * provideEUSConfig both call the companion, which makes a new EUSConfig on each call.
 */
package com.atlassian.mobilekit.module.authentication.eus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies EUSConfig through AuthEUSModule's companion; the component keeps one.
 */
public final class AuthEUSModule_Companion_ProvideEUSConfigFactory implements Factory<EUSConfig> {
  @Override
  public EUSConfig get() {
    return provideEUSConfig();
  }

  public static AuthEUSModule_Companion_ProvideEUSConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EUSConfig provideEUSConfig() {
    return Preconditions.checkNotNullFromProvides(AuthEUSModule.Companion.provideEUSConfig());
  }

  private static final class InstanceHolder {
    private static final AuthEUSModule_Companion_ProvideEUSConfigFactory INSTANCE = new AuthEUSModule_Companion_ProvideEUSConfigFactory();
  }
}

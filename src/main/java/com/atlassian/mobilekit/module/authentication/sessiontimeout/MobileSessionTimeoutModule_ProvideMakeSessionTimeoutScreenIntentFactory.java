/*
 * Bridges the module's provideMakeSessionTimeoutScreenIntent method into Dagger's Factory
 * contract. Each get() first resolves a MakeSessionTimeoutScreenIntentImpl from the injected
 * provider, then hands it to the module and returns the value the module binds to
 * MakeSessionTimeoutScreenIntent.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.MakeSessionTimeoutScreenIntent;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.MakeSessionTimeoutScreenIntentImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies MakeSessionTimeoutScreenIntent through MobileSessionTimeoutModule.provideMakeSessionTimeoutScreenIntent; a new call on each get().
 */
public final class MobileSessionTimeoutModule_ProvideMakeSessionTimeoutScreenIntentFactory implements Factory<MakeSessionTimeoutScreenIntent> {
  private final MobileSessionTimeoutModule module;

  /**
   * Source of the implementation argument, asked once per get(); whether callers share one impl
   * depends on how this provider is scoped.
   */
  private final Provider<MakeSessionTimeoutScreenIntentImpl> implProvider;

  public MobileSessionTimeoutModule_ProvideMakeSessionTimeoutScreenIntentFactory(MobileSessionTimeoutModule module, Provider<MakeSessionTimeoutScreenIntentImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MakeSessionTimeoutScreenIntent get() {
    return provideMakeSessionTimeoutScreenIntent(module, implProvider.get());
  }

  /**
   * Static entry point that takes the same two inputs as the constructor.
   */
  public static MobileSessionTimeoutModule_ProvideMakeSessionTimeoutScreenIntentFactory create(MobileSessionTimeoutModule module, Provider<MakeSessionTimeoutScreenIntentImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvideMakeSessionTimeoutScreenIntentFactory(module, implProvider);
  }

  public static MakeSessionTimeoutScreenIntent provideMakeSessionTimeoutScreenIntent(MobileSessionTimeoutModule instance, MakeSessionTimeoutScreenIntentImpl impl) {
    // A null result from the module becomes a NullPointerException through
    // checkNotNullFromProvides instead of being returned to the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideMakeSessionTimeoutScreenIntent(impl));
  }
}

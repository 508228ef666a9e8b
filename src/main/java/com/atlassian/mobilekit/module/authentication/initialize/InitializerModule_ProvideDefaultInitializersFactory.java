/*
 * Wraps InitializerModule.provideDefaultInitializers as a Factory of the initializer set. get()
 * delegates to the module and rejects a null set.
 */
package com.atlassian.mobilekit.module.authentication.initialize;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Set;

/**
 * Supplies the default initializers through InitializerModule.provideDefaultInitializers; unscoped here, the component decides caching.
 */
public final class InitializerModule_ProvideDefaultInitializersFactory implements Factory<Set<Initialize>> {
  private final InitializerModule module;

  public InitializerModule_ProvideDefaultInitializersFactory(InitializerModule module) {
    this.module = module;
  }

  @Override
  public Set<Initialize> get() {
    // Each get() runs ServiceLoader.load again, so the registered initializers are looked up and
    // instantiated anew.
    return provideDefaultInitializers(module);
  }

  public static InitializerModule_ProvideDefaultInitializersFactory create(InitializerModule module) {
    return new InitializerModule_ProvideDefaultInitializersFactory(module);
  }

  public static Set<Initialize> provideDefaultInitializers(InitializerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultInitializers());
  }
}

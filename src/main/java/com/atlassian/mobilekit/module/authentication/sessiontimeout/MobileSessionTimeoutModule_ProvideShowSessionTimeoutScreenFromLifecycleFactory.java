/*
 * Makes the module's provideShowSessionTimeoutScreenFromLifecycle method available as a Dagger
 * Factory for ShowSessionTimeoutScreenFromLifecycle. On get(), a
 * ShowSessionTimeoutScreenFromLifecycleImpl is taken from implProvider and handed to the module.
 * The module's result is returned only if it is non-null, and nothing is cached between calls.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.ShowSessionTimeoutScreenFromLifecycle;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.ShowSessionTimeoutScreenFromLifecycleImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ShowSessionTimeoutScreenFromLifecycle through MobileSessionTimeoutModule.provideShowSessionTimeoutScreenFromLifecycle; a new call on each get().
 */
public final class MobileSessionTimeoutModule_ProvideShowSessionTimeoutScreenFromLifecycleFactory implements Factory<ShowSessionTimeoutScreenFromLifecycle> {
  private final MobileSessionTimeoutModule module;

  /**
   * Queried on each get(); this class does not memoize the result.
   */
  private final Provider<ShowSessionTimeoutScreenFromLifecycleImpl> implProvider;

  public MobileSessionTimeoutModule_ProvideShowSessionTimeoutScreenFromLifecycleFactory(MobileSessionTimeoutModule module, Provider<ShowSessionTimeoutScreenFromLifecycleImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ShowSessionTimeoutScreenFromLifecycle get() {
    // The impl comes from the provider first, then the module method runs.
    return provideShowSessionTimeoutScreenFromLifecycle(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvideShowSessionTimeoutScreenFromLifecycleFactory create(MobileSessionTimeoutModule module, Provider<ShowSessionTimeoutScreenFromLifecycleImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvideShowSessionTimeoutScreenFromLifecycleFactory(module, implProvider);
  }

  /**
   * Lets code that already holds the module and an impl obtain the checked result without building
   * a factory.
   */
  public static ShowSessionTimeoutScreenFromLifecycle provideShowSessionTimeoutScreenFromLifecycle(MobileSessionTimeoutModule instance, ShowSessionTimeoutScreenFromLifecycleImpl impl) {
    // A null return triggers NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideShowSessionTimeoutScreenFromLifecycle(impl));
  }
}

/*
 * Adapts the module's no-argument provideLifecycleOwner method to Dagger's Factory interface, so
 * the object graph can obtain the owner lazily through get(). The static helper makes the same
 * checked call available without a factory instance.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import androidx.lifecycle.LifecycleOwner;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies LifecycleOwner through MobileSessionTimeoutModule.provideLifecycleOwner; a new call on each get().
 */
public final class MobileSessionTimeoutModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final MobileSessionTimeoutModule module;

  public MobileSessionTimeoutModule_ProvideLifecycleOwnerFactory(MobileSessionTimeoutModule module) {
    this.module = module;
  }

  @Override
  public LifecycleOwner get() {
    // Nothing is cached here, so each call runs the module method again.
    return provideLifecycleOwner(module);
  }

  public static MobileSessionTimeoutModule_ProvideLifecycleOwnerFactory create(MobileSessionTimeoutModule module) {
    return new MobileSessionTimeoutModule_ProvideLifecycleOwnerFactory(module);
  }

  public static LifecycleOwner provideLifecycleOwner(MobileSessionTimeoutModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // owner fails here rather than later where it is used.
    return Preconditions.checkNotNullFromProvides(instance.provideLifecycleOwner());
  }
}

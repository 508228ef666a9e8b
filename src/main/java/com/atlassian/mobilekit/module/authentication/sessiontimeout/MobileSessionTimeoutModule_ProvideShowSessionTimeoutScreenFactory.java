/*
 * Backs the ShowSessionTimeoutScreen binding with a Dagger Factory. get() resolves a
 * ShowSessionTimeoutScreenImpl from implProvider, passes it to
 * MobileSessionTimeoutModule.provideShowSessionTimeoutScreen and returns the module's null-checked
 * result.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.ShowSessionTimeoutScreen;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.ShowSessionTimeoutScreenImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ShowSessionTimeoutScreen through MobileSessionTimeoutModule.provideShowSessionTimeoutScreen; a new call on each get().
 */
public final class MobileSessionTimeoutModule_ProvideShowSessionTimeoutScreenFactory implements Factory<ShowSessionTimeoutScreen> {
  private final MobileSessionTimeoutModule module;

  /**
   * Provider of the implementation argument, read again on each get() call.
   */
  private final Provider<ShowSessionTimeoutScreenImpl> implProvider;

  public MobileSessionTimeoutModule_ProvideShowSessionTimeoutScreenFactory(MobileSessionTimeoutModule module, Provider<ShowSessionTimeoutScreenImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ShowSessionTimeoutScreen get() {
    // The impl is resolved before the module method runs.
    return provideShowSessionTimeoutScreen(module, implProvider.get());
  }

  /**
   * Builds a factory from the same arguments the constructor takes.
   */
  public static MobileSessionTimeoutModule_ProvideShowSessionTimeoutScreenFactory create(MobileSessionTimeoutModule module, Provider<ShowSessionTimeoutScreenImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvideShowSessionTimeoutScreenFactory(module, implProvider);
  }

  public static ShowSessionTimeoutScreen provideShowSessionTimeoutScreen(MobileSessionTimeoutModule instance, ShowSessionTimeoutScreenImpl impl) {
    // A null from the module becomes a NullPointerException via checkNotNullFromProvides, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideShowSessionTimeoutScreen(impl));
  }
}

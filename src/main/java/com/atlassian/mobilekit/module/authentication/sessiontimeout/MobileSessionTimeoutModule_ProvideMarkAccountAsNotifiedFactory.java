/*
 * Turns MobileSessionTimeoutModule.provideMarkAccountAsNotified into a Dagger Factory. A
 * MarkAccountAsNotifiedImpl is pulled from implProvider and passed through the module, and the
 * module's non-null result becomes the MarkAccountAsNotified binding.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.MarkAccountAsNotified;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.MarkAccountAsNotifiedImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies MarkAccountAsNotified through MobileSessionTimeoutModule.provideMarkAccountAsNotified; a new call on each get().
 */
public final class MobileSessionTimeoutModule_ProvideMarkAccountAsNotifiedFactory implements Factory<MarkAccountAsNotified> {
  private final MobileSessionTimeoutModule module;

  /**
   * Supplies the argument for each get(); this factory keeps no instance of its own.
   */
  private final Provider<MarkAccountAsNotifiedImpl> implProvider;

  public MobileSessionTimeoutModule_ProvideMarkAccountAsNotifiedFactory(MobileSessionTimeoutModule module, Provider<MarkAccountAsNotifiedImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MarkAccountAsNotified get() {
    // The provider is read before the module method runs, so any failure while building the impl
    // surfaces from implProvider.get().
    return provideMarkAccountAsNotified(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvideMarkAccountAsNotifiedFactory create(MobileSessionTimeoutModule module, Provider<MarkAccountAsNotifiedImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvideMarkAccountAsNotifiedFactory(module, implProvider);
  }

  public static MarkAccountAsNotified provideMarkAccountAsNotified(MobileSessionTimeoutModule instance, MarkAccountAsNotifiedImpl impl) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMarkAccountAsNotified(impl));
  }
}

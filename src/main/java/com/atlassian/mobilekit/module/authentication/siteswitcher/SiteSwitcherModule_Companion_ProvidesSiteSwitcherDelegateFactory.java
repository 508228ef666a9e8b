/*
 * Dagger factory with no dependencies that returns the MutableStateFlow of SiteSwitcherDelegate
 * made by the module's providesSiteSwitcherDelegate.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher;

import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Supplies MutableStateFlow<SiteSwitcherDelegate> through SiteSwitcherModule.providesSiteSwitcherDelegate; a new call on each get().
 */
public final class SiteSwitcherModule_Companion_ProvidesSiteSwitcherDelegateFactory implements Factory<MutableStateFlow<SiteSwitcherDelegate>> {
  public SiteSwitcherModule_Companion_ProvidesSiteSwitcherDelegateFactory() {
  }

  @Override
  public MutableStateFlow<SiteSwitcherDelegate> get() {
    // The module method is called again on every get(); whether callers share one flow depends on
    // that method and on how this binding is scoped.
    return providesSiteSwitcherDelegate();
  }

  public static SiteSwitcherModule_Companion_ProvidesSiteSwitcherDelegateFactory create() {
    return new SiteSwitcherModule_Companion_ProvidesSiteSwitcherDelegateFactory();
  }

  public static MutableStateFlow<SiteSwitcherDelegate> providesSiteSwitcherDelegate() {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(SiteSwitcherModule.Companion.providesSiteSwitcherDelegate());
  }
}

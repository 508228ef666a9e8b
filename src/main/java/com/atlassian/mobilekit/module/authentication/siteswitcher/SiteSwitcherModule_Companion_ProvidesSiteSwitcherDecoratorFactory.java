/*
 * Dagger factory that delegates to the module's providesSiteSwitcherDecorator, passing it the
 * concrete SiteSwitcherPresenterImpl and the set of selection decorators, and rejects a null
 * result.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Set;
import javax.inject.Provider;

/**
 * Supplies SiteSwitcherPresenterDecorator through SiteSwitcherModule.providesSiteSwitcherDecorator; a new call on each get().
 */
public final class SiteSwitcherModule_Companion_ProvidesSiteSwitcherDecoratorFactory implements Factory<SiteSwitcherPresenterDecorator> {
  private final Provider<SiteSwitcherPresenterImpl> presenterProvider;

  private final Provider<java.util.Set<OnSiteSelectedDecorator>> decoratorsProvider;

  public SiteSwitcherModule_Companion_ProvidesSiteSwitcherDecoratorFactory(Provider<SiteSwitcherPresenterImpl> presenterProvider, Provider<java.util.Set<OnSiteSelectedDecorator>> decoratorsProvider) {
    this.presenterProvider = presenterProvider;
    this.decoratorsProvider = decoratorsProvider;
  }

  @Override
  public SiteSwitcherPresenterDecorator get() {
    // Both providers are asked again on every call, so each call can see a newly built presenter
    // and set, depending on how they are bound.
    return providesSiteSwitcherDecorator(presenterProvider.get(), decoratorsProvider.get());
  }

  public static SiteSwitcherModule_Companion_ProvidesSiteSwitcherDecoratorFactory create(Provider<SiteSwitcherPresenterImpl> presenterProvider, Provider<java.util.Set<OnSiteSelectedDecorator>> decoratorsProvider) {
    return new SiteSwitcherModule_Companion_ProvidesSiteSwitcherDecoratorFactory(presenterProvider, decoratorsProvider);
  }

  /**
   * Static entry point that skips the providers, for callers that already hold the presenter and
   * the set.
   */
  public static SiteSwitcherPresenterDecorator providesSiteSwitcherDecorator(SiteSwitcherPresenterImpl presenter, java.util.Set<OnSiteSelectedDecorator> decorators) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // caller of get() never receives null.
    return Preconditions.checkNotNullFromProvides(SiteSwitcherModule.Companion.providesSiteSwitcherDecorator(presenter, decorators));
  }
}

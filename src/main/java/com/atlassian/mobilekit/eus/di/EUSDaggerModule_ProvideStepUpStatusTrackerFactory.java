/*
 * Exposes a concrete StepUpStatusTracker as StepUpStatusTrackerApi. get() takes the concrete
 * tracker from its provider and passes it to the module's provideStepUpStatusTracker. The pending
 * decisions holder, step-up repository and view manager factories all take the API type this
 * factory yields.
 */
package com.atlassian.mobilekit.eus.di;

import com.atlassian.mobilekit.eus.ui.StepUpStatusTracker;
import com.atlassian.mobilekit.eus.ui.StepUpStatusTrackerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EUSDaggerModule_ProvideStepUpStatusTrackerFactory implements Factory<StepUpStatusTrackerApi> {
  private final EUSDaggerModule module;

  /**
   * This provider supplies the concrete tracker type, not the interface, so it must be bound
   * separately from this factory.
   */
  private final Provider<StepUpStatusTracker> implProvider;

  public EUSDaggerModule_ProvideStepUpStatusTrackerFactory(EUSDaggerModule module,
      Provider<StepUpStatusTracker> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public StepUpStatusTrackerApi get() {
    return provideStepUpStatusTracker(module, implProvider.get());
  }

  public static EUSDaggerModule_ProvideStepUpStatusTrackerFactory create(EUSDaggerModule module,
      Provider<StepUpStatusTracker> implProvider) {
    return new EUSDaggerModule_ProvideStepUpStatusTrackerFactory(module, implProvider);
  }

  public static StepUpStatusTrackerApi provideStepUpStatusTracker(EUSDaggerModule instance,
      StepUpStatusTracker impl) {
    // A null result from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStepUpStatusTracker(impl));
  }
}

/*
 * Assembles the StepUpViewManagerApi from AuthApi, ActivityTrackerApi, a DispatcherProvider and
 * the StepUpStatusTrackerApi. All four providers are resolved on each get() and handed to the
 * module's provideStepUpViewManager. The resulting view manager is one of the inputs the event
 * processor factory needs.
 */
package com.atlassian.mobilekit.eus.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.eus.ui.StepUpStatusTrackerApi;
import com.atlassian.mobilekit.eus.ui.StepUpViewManagerApi;
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi;
import com.atlassian.mobilekit.module.authentication.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EUSDaggerModule_ProvideStepUpViewManagerFactory implements Factory<StepUpViewManagerApi> {
  private final EUSDaggerModule module;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<ActivityTrackerApi> activityTrackerApiProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * This provider yields the tracker interface produced by the status tracker factory in this
   * package.
   */
  private final Provider<StepUpStatusTrackerApi> stepUpStatusTrackerProvider;

  /**
   * Only the providers are stored. Dependencies are first fetched inside get().
   */
  public EUSDaggerModule_ProvideStepUpViewManagerFactory(EUSDaggerModule module,
      Provider<AuthApi> authApiProvider, Provider<ActivityTrackerApi> activityTrackerApiProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<StepUpStatusTrackerApi> stepUpStatusTrackerProvider) {
    this.module = module;
    this.authApiProvider = authApiProvider;
    this.activityTrackerApiProvider = activityTrackerApiProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.stepUpStatusTrackerProvider = stepUpStatusTrackerProvider;
  }

  @Override
  public StepUpViewManagerApi get() {
    // The arguments are evaluated left to right: auth, activity tracker, dispatcher, status
    // tracker. If one provider throws, the later ones are not called.
    return provideStepUpViewManager(module, authApiProvider.get(), activityTrackerApiProvider.get(), dispatcherProvider.get(), stepUpStatusTrackerProvider.get());
  }

  public static EUSDaggerModule_ProvideStepUpViewManagerFactory create(EUSDaggerModule module,
      Provider<AuthApi> authApiProvider, Provider<ActivityTrackerApi> activityTrackerApiProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<StepUpStatusTrackerApi> stepUpStatusTrackerProvider) {
    return new EUSDaggerModule_ProvideStepUpViewManagerFactory(module, authApiProvider, activityTrackerApiProvider, dispatcherProvider, stepUpStatusTrackerProvider);
  }

  /**
   * This static variant lets a caller with resolved instances skip the providers. The order must
   * match the module method's parameters.
   */
  public static StepUpViewManagerApi provideStepUpViewManager(EUSDaggerModule instance,
      AuthApi authApi, ActivityTrackerApi activityTrackerApi, DispatcherProvider dispatcherProvider,
      StepUpStatusTrackerApi stepUpStatusTrackerApi) {
    // checkNotNullFromProvides converts a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStepUpViewManager(authApi, activityTrackerApi, dispatcherProvider, stepUpStatusTrackerApi));
  }
}

/*
 * Supplies an ActivityTrackerApi by handing the Application from its provider to
 * EUSDaggerModule.provideActivityTracker. Each get() reads the provider again and calls the module
 * again, so any caching is left to the caller. A null result from the module throws
 * NullPointerException.
 */
package com.atlassian.mobilekit.eus.di;

import android.app.Application;

import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EUSDaggerModule_ProvideActivityTrackerFactory implements Factory<ActivityTrackerApi> {
  private final EUSDaggerModule module;

  private final Provider<Application> applicationProvider;

  public EUSDaggerModule_ProvideActivityTrackerFactory(EUSDaggerModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ActivityTrackerApi get() {
    return provideActivityTracker(module, applicationProvider.get());
  }

  public static EUSDaggerModule_ProvideActivityTrackerFactory create(EUSDaggerModule module,
      Provider<Application> applicationProvider) {
    return new EUSDaggerModule_ProvideActivityTrackerFactory(module, applicationProvider);
  }

  /**
   * The parameter is named context but is typed Application, so only an Application can be passed
   * in.
   */
  public static ActivityTrackerApi provideActivityTracker(EUSDaggerModule module,
      Application context) {
    return Preconditions.checkNotNullFromProvides(module.provideActivityTracker(context));
  }
}

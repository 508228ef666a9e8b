/*
 * Delivers the JoinableSiteTracker from LibAuthModule.provideJoinableSiteTracker to the object
 * graph. The factory needs no other inputs, so its only state is the module captured at
 * construction.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies JoinableSiteTracker through LibAuthModule.provideJoinableSiteTracker; a new call on each get().
 */
public final class LibAuthModule_ProvideJoinableSiteTrackerFactory implements Factory<JoinableSiteTracker> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideJoinableSiteTrackerFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public JoinableSiteTracker get() {
    // Routing through the static helper means get() and direct static callers share the same null
    // check.
    return provideJoinableSiteTracker(module);
  }

  public static LibAuthModule_ProvideJoinableSiteTrackerFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideJoinableSiteTrackerFactory(module);
  }

  public static JoinableSiteTracker provideJoinableSiteTracker(LibAuthModule instance) {
    // A null JoinableSiteTracker from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideJoinableSiteTracker());
  }
}

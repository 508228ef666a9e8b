/*
 * Binds JoinableSiteTrackerImpl to the JoinableSiteTracker type. get() resolves the implementation
 * from implProvider and returns the module's bindsJoinableSiteTracker result for it, after a
 * non-null check.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteTracker;
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteTrackerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies JoinableSiteTracker through AuthAndroidModule.bindsJoinableSiteTracker; a new call on each get().
 */
public final class AuthAndroidModule_BindsJoinableSiteTrackerFactory implements Factory<JoinableSiteTracker> {
  private final AuthAndroidModule module;

  /**
   * Stored unresolved; each get() asks it again, so this class never holds a
   * JoinableSiteTrackerImpl.
   */
  private final Provider<JoinableSiteTrackerImpl> implProvider;

  public AuthAndroidModule_BindsJoinableSiteTrackerFactory(AuthAndroidModule module, Provider<JoinableSiteTrackerImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public JoinableSiteTracker get() {
    return bindsJoinableSiteTracker(module, implProvider.get());
  }

  public static AuthAndroidModule_BindsJoinableSiteTrackerFactory create(AuthAndroidModule module, Provider<JoinableSiteTrackerImpl> implProvider) {
    // Same as calling the constructor; both only record their arguments.
    return new AuthAndroidModule_BindsJoinableSiteTrackerFactory(module, implProvider);
  }

  public static JoinableSiteTracker bindsJoinableSiteTracker(AuthAndroidModule instance, JoinableSiteTrackerImpl impl) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so no
    // JoinableSiteTracker injection receives null.
    return Preconditions.checkNotNullFromProvides(instance.bindsJoinableSiteTracker(impl));
  }
}

/*
 * Exposes NetworkRequestTrackerImpl, from the event package, as the NetworkRequestTracker type
 * from the rest package. get() pulls the implementation from implProvider and returns whatever the
 * module's bindsNetworkRequestTracker returns for it.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.event.NetworkRequestTrackerImpl;
import com.atlassian.mobilekit.module.authentication.rest.NetworkRequestTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies NetworkRequestTracker through AuthAndroidModule.bindsNetworkRequestTracker; a new call on each get().
 */
public final class AuthAndroidModule_BindsNetworkRequestTrackerFactory implements Factory<NetworkRequestTracker> {
  private final AuthAndroidModule module;

  /**
   * Asked on every get(). The factory keeps no tracker of its own, so whether calls share one
   * tracker depends on this provider and the module method.
   */
  private final Provider<NetworkRequestTrackerImpl> implProvider;

  public AuthAndroidModule_BindsNetworkRequestTrackerFactory(AuthAndroidModule module, Provider<NetworkRequestTrackerImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NetworkRequestTracker get() {
    return bindsNetworkRequestTracker(module, implProvider.get());
  }

  public static AuthAndroidModule_BindsNetworkRequestTrackerFactory create(AuthAndroidModule module, Provider<NetworkRequestTrackerImpl> implProvider) {
    return new AuthAndroidModule_BindsNetworkRequestTrackerFactory(module, implProvider);
  }

  public static NetworkRequestTracker bindsNetworkRequestTracker(AuthAndroidModule instance, NetworkRequestTrackerImpl impl) {
    // Fails with a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindsNetworkRequestTracker(impl));
  }
}

/*
 * Exposes NetworkRequestTrackerImpl under the NetworkRequestTracker interface: get() takes an
 * implementation from its provider, passes it to the module method and hands back the checked
 * result.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.authentication.rest.NetworkRequestTracker;
import com.atlassian.mobilekit.module.authentication.tokens.NetworkRequestTrackerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies NetworkRequestTracker through LibAuthTokenModule.networkRequestTracker; a new call on each get().
 */
public final class LibAuthTokenModule_NetworkRequestTrackerFactory implements Factory<NetworkRequestTracker> {
  private final Provider<NetworkRequestTrackerImpl> implProvider;

  public LibAuthTokenModule_NetworkRequestTrackerFactory(Provider<NetworkRequestTrackerImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public NetworkRequestTracker get() {
    // The implementation is looked up per call; whether it is shared depends on how its provider
    // is scoped.
    return networkRequestTracker(implProvider.get());
  }

  public static LibAuthTokenModule_NetworkRequestTrackerFactory create(Provider<NetworkRequestTrackerImpl> implProvider) {
    return new LibAuthTokenModule_NetworkRequestTrackerFactory(implProvider);
  }

  public static NetworkRequestTracker networkRequestTracker(NetworkRequestTrackerImpl impl) {
    // INSTANCE is the Kotlin object holding the module; checkNotNullFromProvides throws if its
    // method returns null.
    return Preconditions.checkNotNullFromProvides(LibAuthTokenModule.INSTANCE.networkRequestTracker(impl));
  }
}

/*
 * Hands out the FirebaseRemoteConfig binding by calling the module's provideFirebaseRemoteConfig,
 * which takes no arguments here.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnauthenticatedModule_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final UnauthenticatedModule module;

  public UnauthenticatedModule_ProvideFirebaseRemoteConfigFactory(UnauthenticatedModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    // Nothing is cached in the factory; each get call repeats the module call.
    return provideFirebaseRemoteConfig(module);
  }

  public static UnauthenticatedModule_ProvideFirebaseRemoteConfigFactory create(
      UnauthenticatedModule module) {
    return new UnauthenticatedModule_ProvideFirebaseRemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig provideFirebaseRemoteConfig(UnauthenticatedModule instance) {
    // A null return from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseRemoteConfig());
  }
}

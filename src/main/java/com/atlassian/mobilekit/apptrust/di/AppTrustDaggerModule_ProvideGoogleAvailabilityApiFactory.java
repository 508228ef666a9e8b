/*
 * Dagger factory for GoogleApiAvailability with no dependencies: each get asks the module's
 * provideGoogleAvailabilityApi for an instance and rejects a null one.
 */
package com.atlassian.mobilekit.apptrust.di;

import com.google.android.gms.common.GoogleApiAvailability;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppTrustDaggerModule_ProvideGoogleAvailabilityApiFactory implements Factory<GoogleApiAvailability> {
  private final AppTrustDaggerModule module;

  public AppTrustDaggerModule_ProvideGoogleAvailabilityApiFactory(AppTrustDaggerModule module) {
    this.module = module;
  }

  @Override
  public GoogleApiAvailability get() {
    // Nothing is cached; every get repeats the module call.
    return provideGoogleAvailabilityApi(module);
  }

  public static AppTrustDaggerModule_ProvideGoogleAvailabilityApiFactory create(AppTrustDaggerModule module) {
    return new AppTrustDaggerModule_ProvideGoogleAvailabilityApiFactory(module);
  }

  /**
   * A null from the module fails here instead of reaching a non-null injection site.
   */
  public static GoogleApiAvailability provideGoogleAvailabilityApi(AppTrustDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleAvailabilityApi());
  }
}

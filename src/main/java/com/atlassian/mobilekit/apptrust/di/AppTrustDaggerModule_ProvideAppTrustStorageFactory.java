/*
 * Dagger factory for AppTrustStorage: each get reads a Context from its provider and passes it to
 * the module's provideAppTrustStorage, then null-checks the result. The factory keeps no storage
 * instance.
 */
package com.atlassian.mobilekit.apptrust.di;

import android.content.Context;
import com.atlassian.mobilekit.apptrust.storage.AppTrustStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppTrustDaggerModule_ProvideAppTrustStorageFactory implements Factory<AppTrustStorage> {
  private final AppTrustDaggerModule module;

  private final Provider<Context> contextProvider;

  public AppTrustDaggerModule_ProvideAppTrustStorageFactory(AppTrustDaggerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppTrustStorage get() {
    // The Context is resolved per call, not captured when the factory is built.
    return provideAppTrustStorage(module, contextProvider.get());
  }

  public static AppTrustDaggerModule_ProvideAppTrustStorageFactory create(AppTrustDaggerModule module, Provider<Context> contextProvider) {
    return new AppTrustDaggerModule_ProvideAppTrustStorageFactory(module, contextProvider);
  }

  /**
   * Static path shared with get; it throws instead of returning null when the module yields none.
   */
  public static AppTrustStorage provideAppTrustStorage(AppTrustDaggerModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppTrustStorage(context));
  }
}

/*
 * Dagger factory that produces the Play IntegrityManager by passing a Context, read from its
 * provider on each get, to the module's provideAppTrustIntegrityManager. Nothing is cached here;
 * each get repeats the module call.
 */
package com.atlassian.mobilekit.apptrust.di;

import android.content.Context;
import com.google.android.play.core.integrity.IntegrityManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppTrustDaggerModule_ProvideAppTrustIntegrityManagerFactory implements Factory<IntegrityManager> {
  private final AppTrustDaggerModule module;

  private final Provider<Context> contextProvider;

  public AppTrustDaggerModule_ProvideAppTrustIntegrityManagerFactory(AppTrustDaggerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IntegrityManager get() {
    // The Context is fetched fresh for each call instead of being held by the factory.
    return provideAppTrustIntegrityManager(module, contextProvider.get());
  }

  public static AppTrustDaggerModule_ProvideAppTrustIntegrityManagerFactory create(AppTrustDaggerModule module, Provider<Context> contextProvider) {
    return new AppTrustDaggerModule_ProvideAppTrustIntegrityManagerFactory(module, contextProvider);
  }

  /**
   * Shared by get and by direct static use; the null check makes a null manager from the module
   * fail at once.
   */
  public static IntegrityManager provideAppTrustIntegrityManager(AppTrustDaggerModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppTrustIntegrityManager(context));
  }
}

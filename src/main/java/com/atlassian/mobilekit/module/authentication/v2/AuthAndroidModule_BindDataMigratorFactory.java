/*
 * Dagger factory for the DataMigrator binding, backed by DataKitMigrator. get() resolves the
 * DataKitMigrator from implProvider, and the module's bindDataMigrator then supplies the object
 * returned as DataMigrator.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.redux.storage.DataKitMigrator;
import com.atlassian.mobilekit.module.authentication.redux.storage.DataMigrator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies DataMigrator through AuthAndroidModule.bindDataMigrator; a new call on each get().
 */
public final class AuthAndroidModule_BindDataMigratorFactory implements Factory<DataMigrator> {
  private final AuthAndroidModule module;

  /**
   * Held as a provider so the DataKitMigrator is not requested until get() runs.
   */
  private final Provider<DataKitMigrator> implProvider;

  public AuthAndroidModule_BindDataMigratorFactory(AuthAndroidModule module, Provider<DataKitMigrator> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public DataMigrator get() {
    // Each call asks implProvider again; nothing is stored between calls.
    return bindDataMigrator(module, implProvider.get());
  }

  public static AuthAndroidModule_BindDataMigratorFactory create(AuthAndroidModule module, Provider<DataKitMigrator> implProvider) {
    return new AuthAndroidModule_BindDataMigratorFactory(module, implProvider);
  }

  public static DataMigrator bindDataMigrator(AuthAndroidModule instance, DataKitMigrator impl) {
    // Rejects a null from bindDataMigrator with a NullPointerException, so DataMigrator injections
    // are never null.
    return Preconditions.checkNotNullFromProvides(instance.bindDataMigrator(impl));
  }
}

/*
 * Produces a DataMigrator by feeding a DataStore and an AuthFile into
 * LibAuthModule.provideDataMigrator. Both inputs come from providers that are resolved on every
 * get(), the store first and the file second, and the module's result is checked for null before
 * it is returned.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.redux.storage.AuthFile;
import com.atlassian.mobilekit.module.authentication.redux.storage.DataMigrator;
import com.atlassian.mobilekit.module.authentication.redux.storage.DataStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies DataMigrator through LibAuthModule.provideDataMigrator; a new call on each get().
 */
public final class LibAuthModule_ProvideDataMigratorFactory implements Factory<DataMigrator> {
  private final LibAuthModule module;

  /**
   * Resolved lazily inside get(), so the DataStore binding is not read when this factory is built.
   */
  private final Provider<DataStore> storeProvider;

  private final Provider<AuthFile> fileProvider;

  public LibAuthModule_ProvideDataMigratorFactory(LibAuthModule module, Provider<DataStore> storeProvider, Provider<AuthFile> fileProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.fileProvider = fileProvider;
  }

  @Override
  public DataMigrator get() {
    // Java evaluates arguments left to right, so storeProvider runs before fileProvider; if either
    // throws, provideDataMigrator is never reached.
    return provideDataMigrator(module, storeProvider.get(), fileProvider.get());
  }

  public static LibAuthModule_ProvideDataMigratorFactory create(LibAuthModule module, Provider<DataStore> storeProvider, Provider<AuthFile> fileProvider) {
    return new LibAuthModule_ProvideDataMigratorFactory(module, storeProvider, fileProvider);
  }

  public static DataMigrator provideDataMigrator(LibAuthModule instance, DataStore store, AuthFile file) {
    // A null DataMigrator from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDataMigrator(store, file));
  }
}

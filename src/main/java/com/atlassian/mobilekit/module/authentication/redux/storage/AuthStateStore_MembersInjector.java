/*
 * Sets the dataStore and dataMigrator fields of an existing AuthStateStore from two Providers, for
 * objects whose fields are filled after construction. The static inject methods write the fields
 * directly, so those fields must stay non-private and in this package.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthStateStore_MembersInjector implements MembersInjector<AuthStateStore> {
  private final Provider<DataStore> dataStoreProvider;

  private final Provider<DataMigrator> dataMigratorProvider;

  public AuthStateStore_MembersInjector(Provider<DataStore> dataStoreProvider,
      Provider<DataMigrator> dataMigratorProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.dataMigratorProvider = dataMigratorProvider;
  }

  public static MembersInjector<AuthStateStore> create(Provider<DataStore> dataStoreProvider,
      Provider<DataMigrator> dataMigratorProvider) {
    return new AuthStateStore_MembersInjector(dataStoreProvider, dataMigratorProvider);
  }

  /**
   * Each call asks both Providers anew, so whether instances are shared depends on how they are
   * scoped; dataStore is set before dataMigrator.
   */
  @Override
  public void injectMembers(AuthStateStore instance) {
    injectDataStore(instance, dataStoreProvider.get());
    injectDataMigrator(instance, dataMigratorProvider.get());
  }

  /**
   * The annotation names the exact field written, so renaming that field needs a matching change
   * here.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.redux.storage.AuthStateStore.dataStore")
  public static void injectDataStore(AuthStateStore instance, DataStore dataStore) {
    instance.dataStore = dataStore;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.redux.storage.AuthStateStore.dataMigrator")
  public static void injectDataMigrator(AuthStateStore instance, DataMigrator dataMigrator) {
    instance.dataMigrator = dataMigrator;
  }
}

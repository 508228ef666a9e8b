/*
 * Forwards to LibAuthModule.provideDataStore to supply a DataStore, the same type the DataMigrator
 * factory draws through its storeProvider.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.redux.storage.DataStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies DataStore through LibAuthModule.provideDataStore; a new call on each get().
 */
public final class LibAuthModule_ProvideDataStoreFactory implements Factory<DataStore> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideDataStoreFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public DataStore get() {
    return provideDataStore(module);
  }

  public static LibAuthModule_ProvideDataStoreFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideDataStoreFactory(module);
  }

  public static DataStore provideDataStore(LibAuthModule instance) {
    // checkNotNullFromProvides turns a null DataStore into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideDataStore());
  }
}

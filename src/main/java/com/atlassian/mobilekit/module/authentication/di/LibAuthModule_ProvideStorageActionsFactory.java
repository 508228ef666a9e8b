/*
 * Builds StorageActions by passing an AuthStateStore from its provider into
 * LibAuthModule.provideStorageActions. It takes the same input type as the StateStorage<AuthState>
 * factory, and the store is resolved only when get() runs.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.redux.storage.AuthStateStore;
import com.atlassian.mobilekit.module.authentication.redux.storage.StorageActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies StorageActions through LibAuthModule.provideStorageActions; a new call on each get().
 */
public final class LibAuthModule_ProvideStorageActionsFactory implements Factory<StorageActions> {
  private final LibAuthModule module;

  /**
   * A Provider rather than a value, so the store is looked up per call under its own binding's
   * lifetime.
   */
  private final Provider<AuthStateStore> authStateStoreProvider;

  public LibAuthModule_ProvideStorageActionsFactory(LibAuthModule module, Provider<AuthStateStore> authStateStoreProvider) {
    this.module = module;
    this.authStateStoreProvider = authStateStoreProvider;
  }

  @Override
  public StorageActions get() {
    // The store is fetched first; an exception there stops the call before the module is used.
    return provideStorageActions(module, authStateStoreProvider.get());
  }

  public static LibAuthModule_ProvideStorageActionsFactory create(LibAuthModule module, Provider<AuthStateStore> authStateStoreProvider) {
    return new LibAuthModule_ProvideStorageActionsFactory(module, authStateStoreProvider);
  }

  public static StorageActions provideStorageActions(LibAuthModule instance, AuthStateStore authStateStore) {
    // A null StorageActions from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStorageActions(authStateStore));
  }
}

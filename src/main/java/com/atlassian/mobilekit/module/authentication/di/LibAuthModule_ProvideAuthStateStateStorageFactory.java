/*
 * Builds a StateStorage<AuthState> by passing an AuthStateStore, taken from its own provider, into
 * LibAuthModule.provideAuthStateStateStorage. The factory keeps the module and that provider, and
 * it resolves the store only inside get(), so the store's binding is not touched until the first
 * request.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.redux.model.AuthState;
import com.atlassian.mobilekit.module.authentication.redux.storage.AuthStateStore;
import com.atlassian.mobilekit.module.authentication.redux.storage.StateStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies StateStorage<AuthState> through LibAuthModule.provideAuthStateStateStorage; a new call on each get().
 */
public final class LibAuthModule_ProvideAuthStateStateStorageFactory implements Factory<StateStorage<AuthState>> {
  private final LibAuthModule module;

  /**
   * Kept as a Provider rather than a value so the store is looked up on each get() call, with
   * whatever lifetime its own binding gives it.
   */
  private final Provider<AuthStateStore> authStateStoreProvider;

  public LibAuthModule_ProvideAuthStateStateStorageFactory(LibAuthModule module, Provider<AuthStateStore> authStateStoreProvider) {
    this.module = module;
    this.authStateStoreProvider = authStateStoreProvider;
  }

  @Override
  public StateStorage<AuthState> get() {
    // The store is fetched before the module method runs; if authStateStoreProvider.get() throws,
    // the module is never called.
    return provideAuthStateStateStorage(module, authStateStoreProvider.get());
  }

  public static LibAuthModule_ProvideAuthStateStateStorageFactory create(LibAuthModule module, Provider<AuthStateStore> authStateStoreProvider) {
    return new LibAuthModule_ProvideAuthStateStateStorageFactory(module, authStateStoreProvider);
  }

  public static StateStorage<AuthState> provideAuthStateStateStorage(LibAuthModule instance, AuthStateStore authStateStore) {
    // A null StateStorage from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthStateStateStorage(authStateStore));
  }
}

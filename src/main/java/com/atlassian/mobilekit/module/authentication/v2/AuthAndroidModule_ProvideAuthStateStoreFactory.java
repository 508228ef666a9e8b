/*
 * Dagger factory for the StoreApi<AuthState, AccountAction> store. get() resolves a CoroutineScope
 * and then an AuthStateStore, in that order because Java evaluates arguments left to right. It
 * hands both to the module's provideAuthStateStore and returns the result after a non-null check.
 * This factory keeps neither the inputs nor the store, so whether get() calls share one store
 * rests on the providers and the module method.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState;
import com.atlassian.mobilekit.module.authentication.redux.reductor.StoreApi;
import com.atlassian.mobilekit.module.authentication.redux.storage.AuthStateStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Supplies StoreApi<AuthState, AccountAction> through AuthAndroidModule.provideAuthStateStore; a new call on each get().
 */
public final class AuthAndroidModule_ProvideAuthStateStoreFactory implements Factory<StoreApi<AuthState, AccountAction>> {
  private final AuthAndroidModule module;

  /**
   * Resolved in get() before authStateStoreProvider.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * The same AuthStateStore type also backs the StorageActions and StateStorage factories in this
   * package.
   */
  private final Provider<AuthStateStore> authStateStoreProvider;

  public AuthAndroidModule_ProvideAuthStateStoreFactory(AuthAndroidModule module, Provider<CoroutineScope> coroutineScopeProvider, Provider<AuthStateStore> authStateStoreProvider) {
    this.module = module;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.authStateStoreProvider = authStateStoreProvider;
  }

  @Override
  public StoreApi<AuthState, AccountAction> get() {
    return provideAuthStateStore(module, coroutineScopeProvider.get(), authStateStoreProvider.get());
  }

  public static AuthAndroidModule_ProvideAuthStateStoreFactory create(AuthAndroidModule module, Provider<CoroutineScope> coroutineScopeProvider, Provider<AuthStateStore> authStateStoreProvider) {
    return new AuthAndroidModule_ProvideAuthStateStoreFactory(module, coroutineScopeProvider, authStateStoreProvider);
  }

  public static StoreApi<AuthState, AccountAction> provideAuthStateStore(AuthAndroidModule instance, CoroutineScope coroutineScope, AuthStateStore authStateStore) {
    // A null from provideAuthStateStore makes this throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthStateStore(coroutineScope, authStateStore));
  }
}

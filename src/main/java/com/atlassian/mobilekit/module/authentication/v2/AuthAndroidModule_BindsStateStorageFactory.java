/*
 * Exposes an AuthStateStore as StateStorage<AuthState>. get() resolves the store from implProvider
 * and returns the module's bindsStateStorage result for it, after a non-null check.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.redux.model.AuthState;
import com.atlassian.mobilekit.module.authentication.redux.storage.AuthStateStore;
import com.atlassian.mobilekit.module.authentication.redux.storage.StateStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies StateStorage<AuthState> through AuthAndroidModule.bindsStateStorage; a new call on each get().
 */
public final class AuthAndroidModule_BindsStateStorageFactory implements Factory<StateStorage<AuthState>> {
  private final AuthAndroidModule module;

  /**
   * AuthStateStore providers also feed the StorageActions and StoreApi factories; this one is read
   * only inside get().
   */
  private final Provider<AuthStateStore> implProvider;

  public AuthAndroidModule_BindsStateStorageFactory(AuthAndroidModule module, Provider<AuthStateStore> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public StateStorage<AuthState> get() {
    return bindsStateStorage(module, implProvider.get());
  }

  public static AuthAndroidModule_BindsStateStorageFactory create(AuthAndroidModule module, Provider<AuthStateStore> implProvider) {
    return new AuthAndroidModule_BindsStateStorageFactory(module, implProvider);
  }

  public static StateStorage<AuthState> bindsStateStorage(AuthAndroidModule instance, AuthStateStore impl) {
    // Static route for a ready AuthStateStore; a null module result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindsStateStorage(impl));
  }
}

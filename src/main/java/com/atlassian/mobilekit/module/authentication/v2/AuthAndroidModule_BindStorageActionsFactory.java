/*
 * Presents an AuthStateStore as StorageActions. get() fetches the store from implProvider and
 * returns what the module's bindStorageActions gives back for it.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.redux.storage.AuthStateStore;
import com.atlassian.mobilekit.module.authentication.redux.storage.StorageActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies StorageActions through AuthAndroidModule.bindStorageActions; a new call on each get().
 */
public final class AuthAndroidModule_BindStorageActionsFactory implements Factory<StorageActions> {
  private final AuthAndroidModule module;

  /**
   * The AuthStateStore type also feeds the StateStorage and StoreApi factories. This factory asks
   * its own provider for one on every get() and keeps no copy.
   */
  private final Provider<AuthStateStore> implProvider;

  public AuthAndroidModule_BindStorageActionsFactory(AuthAndroidModule module, Provider<AuthStateStore> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public StorageActions get() {
    return bindStorageActions(module, implProvider.get());
  }

  public static AuthAndroidModule_BindStorageActionsFactory create(AuthAndroidModule module, Provider<AuthStateStore> implProvider) {
    return new AuthAndroidModule_BindStorageActionsFactory(module, implProvider);
  }

  public static StorageActions bindStorageActions(AuthAndroidModule instance, AuthStateStore impl) {
    // A null from bindStorageActions ends in a NullPointerException instead of a null
    // StorageActions.
    return Preconditions.checkNotNullFromProvides(instance.bindStorageActions(impl));
  }
}

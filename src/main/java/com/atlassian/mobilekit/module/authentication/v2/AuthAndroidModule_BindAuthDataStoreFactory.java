/*
 * Exposes an AuthDataStore as the DataStore type. get() fetches the AuthDataStore from
 * implProvider and routes it through the module's bindAuthDataStore. No instance is cached here,
 * so repeated get() calls share an object only if the provider or the module method returns the
 * same one.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.redux.storage.AuthDataStore;
import com.atlassian.mobilekit.module.authentication.redux.storage.DataStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies DataStore through AuthAndroidModule.bindAuthDataStore; a new call on each get().
 */
public final class AuthAndroidModule_BindAuthDataStoreFactory implements Factory<DataStore> {
  private final AuthAndroidModule module;

  /**
   * Read lazily in get(); the constructor and create only store it.
   */
  private final Provider<AuthDataStore> implProvider;

  public AuthAndroidModule_BindAuthDataStoreFactory(AuthAndroidModule module, Provider<AuthDataStore> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public DataStore get() {
    return bindAuthDataStore(module, implProvider.get());
  }

  public static AuthAndroidModule_BindAuthDataStoreFactory create(AuthAndroidModule module, Provider<AuthDataStore> implProvider) {
    return new AuthAndroidModule_BindAuthDataStoreFactory(module, implProvider);
  }

  public static DataStore bindAuthDataStore(AuthAndroidModule instance, AuthDataStore impl) {
    // A null from bindAuthDataStore makes checkNotNullFromProvides throw rather than return.
    return Preconditions.checkNotNullFromProvides(instance.bindAuthDataStore(impl));
  }
}

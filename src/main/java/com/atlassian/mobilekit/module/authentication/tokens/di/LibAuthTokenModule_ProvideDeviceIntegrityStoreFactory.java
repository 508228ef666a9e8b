/*
 * Dagger factory that builds a DeviceIntegrityStore by passing the provided Android Context to the
 * module's provide method. Each get call resolves the context again and runs the module method
 * again.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import android.content.Context;

import com.atlassian.mobilekit.module.authentication.tokens.security.DeviceIntegrityStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthTokenModule_ProvideDeviceIntegrityStoreFactory implements Factory<DeviceIntegrityStore> {
  private final LibAuthTokenModule module;

  private final Provider<Context> contextProvider;

  public LibAuthTokenModule_ProvideDeviceIntegrityStoreFactory(LibAuthTokenModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceIntegrityStore get() {
    return provideDeviceIntegrityStore(module, contextProvider.get());
  }

  public static LibAuthTokenModule_ProvideDeviceIntegrityStoreFactory create(
      LibAuthTokenModule module, Provider<Context> contextProvider) {
    return new LibAuthTokenModule_ProvideDeviceIntegrityStoreFactory(module, contextProvider);
  }

  public static DeviceIntegrityStore provideDeviceIntegrityStore(LibAuthTokenModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null store.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceIntegrityStore(context));
  }
}

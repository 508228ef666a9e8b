/*
 * Binds the FailedLoginAttemptStore interface to FailedLoginAttemptStoreImpl via
 * CreateSiteModule.provideFailedLoginAttemptStore. This factory keeps no instance of its own.
 * Whether failed attempts recorded by one caller are seen by another therefore depends on how the
 * binding is scoped or on how the impl stores them.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.FailedLoginAttemptStore;
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.FailedLoginAttemptStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies FailedLoginAttemptStore through CreateSiteModule.provideFailedLoginAttemptStore; a new call on each get().
 */
public final class CreateSiteModule_ProvideFailedLoginAttemptStoreFactory implements Factory<FailedLoginAttemptStore> {
  private final CreateSiteModule module;

  /**
   * Supplies the concrete store that the module method narrows to the interface.
   */
  private final Provider<FailedLoginAttemptStoreImpl> implProvider;

  public CreateSiteModule_ProvideFailedLoginAttemptStoreFactory(CreateSiteModule module, Provider<FailedLoginAttemptStoreImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public FailedLoginAttemptStore get() {
    // Resolves a store implementation on each call and passes it through the module method.
    return provideFailedLoginAttemptStore(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideFailedLoginAttemptStoreFactory create(CreateSiteModule module, Provider<FailedLoginAttemptStoreImpl> implProvider) {
    return new CreateSiteModule_ProvideFailedLoginAttemptStoreFactory(module, implProvider);
  }

  public static FailedLoginAttemptStore provideFailedLoginAttemptStore(CreateSiteModule instance, FailedLoginAttemptStoreImpl impl) {
    // A null store from the module method throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFailedLoginAttemptStore(impl));
  }
}

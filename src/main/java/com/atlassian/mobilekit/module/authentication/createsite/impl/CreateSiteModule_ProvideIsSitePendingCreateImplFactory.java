/*
 * Exposes IsSitePendingCreate to the Dagger graph by routing an IsSitePendingCreateImpl from
 * implProvider through CreateSiteModule.provideIsSitePendingCreateImpl. Both the module instance
 * and the provider are fixed at construction, and get() is the only place the fields are read.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.createsite.IsSitePendingCreate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies IsSitePendingCreate through CreateSiteModule.provideIsSitePendingCreateImpl; a new call on each get().
 */
public final class CreateSiteModule_ProvideIsSitePendingCreateImplFactory implements Factory<IsSitePendingCreate> {
  private final CreateSiteModule module;

  private final Provider<IsSitePendingCreateImpl> implProvider;

  public CreateSiteModule_ProvideIsSitePendingCreateImplFactory(CreateSiteModule module, Provider<IsSitePendingCreateImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IsSitePendingCreate get() {
    // Whether repeated calls share one impl depends on how implProvider is scoped; this factory
    // adds no caching of its own.
    return provideIsSitePendingCreateImpl(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideIsSitePendingCreateImplFactory create(CreateSiteModule module, Provider<IsSitePendingCreateImpl> implProvider) {
    return new CreateSiteModule_ProvideIsSitePendingCreateImplFactory(module, implProvider);
  }

  public static IsSitePendingCreate provideIsSitePendingCreateImpl(CreateSiteModule instance, IsSitePendingCreateImpl impl) {
    // A null from the module method raises an exception here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideIsSitePendingCreateImpl(impl));
  }
}

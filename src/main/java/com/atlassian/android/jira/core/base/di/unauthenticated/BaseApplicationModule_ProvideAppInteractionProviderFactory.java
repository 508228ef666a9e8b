/*
 * Dagger Factory that turns a DbAppInteractionClient into an AppInteractionProvider by calling
 * BaseApplicationModule.provideAppInteractionProvider. get() fetches the client from
 * clientProvider on each call and keeps no result, so whether client or provider are shared
 * depends on the providers passed to create.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated;

import com.atlassian.android.jira.core.features.discovery.data.AppInteractionProvider;
import com.atlassian.android.jira.core.features.discovery.data.local.DbAppInteractionClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseApplicationModule_ProvideAppInteractionProviderFactory implements Factory<AppInteractionProvider> {
  private final BaseApplicationModule module;

  private final Provider<DbAppInteractionClient> clientProvider;

  public BaseApplicationModule_ProvideAppInteractionProviderFactory(BaseApplicationModule module,
      Provider<DbAppInteractionClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public AppInteractionProvider get() {
    return provideAppInteractionProvider(module, clientProvider.get());
  }

  public static BaseApplicationModule_ProvideAppInteractionProviderFactory create(
      BaseApplicationModule module, Provider<DbAppInteractionClient> clientProvider) {
    return new BaseApplicationModule_ProvideAppInteractionProviderFactory(module, clientProvider);
  }

  public static AppInteractionProvider provideAppInteractionProvider(BaseApplicationModule instance,
      DbAppInteractionClient client) {
    // A null return from the module method becomes a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAppInteractionProvider(client));
  }
}

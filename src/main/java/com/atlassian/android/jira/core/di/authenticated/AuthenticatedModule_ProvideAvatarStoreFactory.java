/*
 * Assembles an AvatarStore from five dependencies: a Retrofit instance, an ImageConverter, the
 * Account, an ImageLoader and a Context. get() resolves each through its provider and hands them,
 * with the module, to provideAvatarStore, whose result must be non-null. The constructor and
 * create() only store providers, so no dependency is touched until get() runs.
 */
package com.atlassian.android.jira.core.di.authenticated;

import android.content.Context;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.features.profile.avatar.AvatarStore;
import com.atlassian.android.jira.core.features.profile.avatar.ImageConverter;
import com.atlassian.mobilekit.datakit.imageloader.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticatedModule_ProvideAvatarStoreFactory implements Factory<AvatarStore> {
  private final AuthenticatedModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ImageConverter> imageConverterProvider;

  private final Provider<Account> accountProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Context> contextProvider;

  /**
   * All five dependency types differ, so passing providers in the wrong order to this constructor
   * or to create() fails to compile instead of silently mixing them up.
   */
  public AuthenticatedModule_ProvideAvatarStoreFactory(AuthenticatedModule module,
      Provider<Retrofit> retrofitProvider, Provider<ImageConverter> imageConverterProvider,
      Provider<Account> accountProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.imageConverterProvider = imageConverterProvider;
    this.accountProvider = accountProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AvatarStore get() {
    // Providers are queried left to right in argument order: retrofit, image converter, account,
    // image loader, then context. An exception from any one stops the call before the later
    // providers are asked.
    return provideAvatarStore(module, retrofitProvider.get(), imageConverterProvider.get(), accountProvider.get(), imageLoaderProvider.get(), contextProvider.get());
  }

  public static AuthenticatedModule_ProvideAvatarStoreFactory create(AuthenticatedModule module,
      Provider<Retrofit> retrofitProvider, Provider<ImageConverter> imageConverterProvider,
      Provider<Account> accountProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<Context> contextProvider) {
    return new AuthenticatedModule_ProvideAvatarStoreFactory(module, retrofitProvider, imageConverterProvider, accountProvider, imageLoaderProvider, contextProvider);
  }

  public static AvatarStore provideAvatarStore(AuthenticatedModule instance, Retrofit retrofit,
      ImageConverter imageConverter, Account account, ImageLoader imageLoader, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAvatarStore(retrofit, imageConverter, account, imageLoader, context));
  }
}

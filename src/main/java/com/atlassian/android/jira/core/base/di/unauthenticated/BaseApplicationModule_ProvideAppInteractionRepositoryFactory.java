/*
 * Maps the AppInteractionRepository interface to the instance the module's
 * provideAppInteractionRepository produces from an AppInteractionRepositoryImpl. The
 * implementation is fetched in get(), not when the factory is created. The result passes through a
 * null check before it is returned, and nothing is kept between calls.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated;

import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository;
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseApplicationModule_ProvideAppInteractionRepositoryFactory implements Factory<AppInteractionRepository> {
  private final BaseApplicationModule module;

  private final Provider<AppInteractionRepositoryImpl> implProvider;

  public BaseApplicationModule_ProvideAppInteractionRepositoryFactory(
      BaseApplicationModule module, Provider<AppInteractionRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AppInteractionRepository get() {
    return provideAppInteractionRepository(module, implProvider.get());
  }

  public static BaseApplicationModule_ProvideAppInteractionRepositoryFactory create(
      BaseApplicationModule module, Provider<AppInteractionRepositoryImpl> implProvider) {
    return new BaseApplicationModule_ProvideAppInteractionRepositoryFactory(module, implProvider);
  }

  /**
   * Static form for callers that already hold an implementation. get() delegates here, so the
   * module call and the null check live in one place.
   */
  public static AppInteractionRepository provideAppInteractionRepository(
      BaseApplicationModule instance, AppInteractionRepositoryImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppInteractionRepository(impl));
  }
}

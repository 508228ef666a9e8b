/*
 * Provides the AppInteractionDao interface by obtaining an AppInteractionDaoImpl from its provider
 * and passing it through the module's provideAppInteractionDao. Consumers depend on the interface,
 * while building the implementation stays with its provider.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated;

import com.atlassian.android.jira.core.features.discovery.data.local.AppInteractionDao;
import com.atlassian.android.jira.core.features.discovery.data.local.AppInteractionDaoImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseApplicationModule_ProvideAppInteractionDaoFactory implements Factory<AppInteractionDao> {
  private final BaseApplicationModule module;

  /**
   * Consulted once per get() call. The factory adds no caching, so whether instances are shared
   * depends on this provider and on the module method.
   */
  private final Provider<AppInteractionDaoImpl> implProvider;

  public BaseApplicationModule_ProvideAppInteractionDaoFactory(BaseApplicationModule module,
      Provider<AppInteractionDaoImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AppInteractionDao get() {
    return provideAppInteractionDao(module, implProvider.get());
  }

  public static BaseApplicationModule_ProvideAppInteractionDaoFactory create(
      BaseApplicationModule module, Provider<AppInteractionDaoImpl> implProvider) {
    return new BaseApplicationModule_ProvideAppInteractionDaoFactory(module, implProvider);
  }

  public static AppInteractionDao provideAppInteractionDao(BaseApplicationModule instance,
      AppInteractionDaoImpl impl) {
    // The null check converts a null return into a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideAppInteractionDao(impl));
  }
}

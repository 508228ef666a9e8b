/*
 * Builds an ImageCacheCleaner from an Android Context through
 * AuthenticatedModule.provideImageCacheCleaner. get() resolves the Context and passes it to the
 * static method, which null-checks the module's result.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticatedModule_ProvideImageCacheCleanerFactory implements Factory<com.atlassian.android.jira.core.common.internal.data.pii.ImageCacheCleaner> {
  private final AuthenticatedModule module;
  /**
   * The Context is held behind a Provider and read only when get() runs.
   */
  private final Provider<android.content.Context> contextProvider;

  public AuthenticatedModule_ProvideImageCacheCleanerFactory(AuthenticatedModule module, Provider<android.content.Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public com.atlassian.android.jira.core.common.internal.data.pii.ImageCacheCleaner get() {
    // Every call asks the module for a cleaner again, using whatever Context the Provider yields
    // at that moment.
    return provideImageCacheCleaner(module, contextProvider.get());
  }

  public static AuthenticatedModule_ProvideImageCacheCleanerFactory create(AuthenticatedModule module, Provider<android.content.Context> contextProvider) {
    return new AuthenticatedModule_ProvideImageCacheCleanerFactory(module, contextProvider);
  }

  public static com.atlassian.android.jira.core.common.internal.data.pii.ImageCacheCleaner provideImageCacheCleaner(AuthenticatedModule instance, android.content.Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageCacheCleaner(context));
  }
}

/*
 * Builds a PersonallyIdentifiableInformationCleaner for Dagger from three collaborators: an
 * ImageCacheCleaner, a DelightDbWipeDataUseCase and a NotificationsClient. The constructor or
 * create() only stores the module and the three providers. get() then resolves each provider and
 * passes the instances to AuthenticatedModule.providePersonallyIdentifiableInformationCleaner. No
 * instance is kept between calls, so repeated get() calls run the module method again unless a
 * scoping wrapper sits around this factory.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.common.internal.data.local.sql.DelightDbWipeDataUseCase;
import com.atlassian.android.jira.core.common.internal.data.pii.ImageCacheCleaner;
import com.atlassian.android.jira.core.common.internal.data.pii.PersonallyIdentifiableInformationCleaner;
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvidePersonallyIdentifiableInformationCleanerFactory implements Factory<PersonallyIdentifiableInformationCleaner> {
  private final AuthenticatedModule module;

  private final Provider<ImageCacheCleaner> imageCacheCleanerProvider;

  private final Provider<DelightDbWipeDataUseCase> delightDbWipeDataUseCaseProvider;

  private final Provider<NotificationsClient> notificationClientProvider;

  public AuthenticatedModule_ProvidePersonallyIdentifiableInformationCleanerFactory(
      AuthenticatedModule module, Provider<ImageCacheCleaner> imageCacheCleanerProvider,
      Provider<DelightDbWipeDataUseCase> delightDbWipeDataUseCaseProvider,
      Provider<NotificationsClient> notificationClientProvider) {
    this.module = module;
    this.imageCacheCleanerProvider = imageCacheCleanerProvider;
    this.delightDbWipeDataUseCaseProvider = delightDbWipeDataUseCaseProvider;
    this.notificationClientProvider = notificationClientProvider;
  }

  @Override
  public PersonallyIdentifiableInformationCleaner get() {
    // Providers are resolved left to right in argument order: the image cache cleaner, then the
    // database wipe use case, then the notifications client. If one of them throws, the later ones
    // are not resolved and the module method is not called.
    return providePersonallyIdentifiableInformationCleaner(module, imageCacheCleanerProvider.get(), delightDbWipeDataUseCaseProvider.get(), notificationClientProvider.get());
  }

  public static AuthenticatedModule_ProvidePersonallyIdentifiableInformationCleanerFactory create(
      AuthenticatedModule module, Provider<ImageCacheCleaner> imageCacheCleanerProvider,
      Provider<DelightDbWipeDataUseCase> delightDbWipeDataUseCaseProvider,
      Provider<NotificationsClient> notificationClientProvider) {
    return new AuthenticatedModule_ProvidePersonallyIdentifiableInformationCleanerFactory(module, imageCacheCleanerProvider, delightDbWipeDataUseCaseProvider, notificationClientProvider);
  }

  /**
   * Both get() and generated code that already holds the three instances call this. The module
   * result passes through checkNotNullFromProvides, which throws a NullPointerException when it is
   * null, so callers get either a non-null cleaner or an exception.
   */
  public static PersonallyIdentifiableInformationCleaner providePersonallyIdentifiableInformationCleaner(
      AuthenticatedModule instance, ImageCacheCleaner imageCacheCleaner,
      DelightDbWipeDataUseCase delightDbWipeDataUseCase, NotificationsClient notificationClient) {
    return Preconditions.checkNotNullFromProvides(instance.providePersonallyIdentifiableInformationCleaner(imageCacheCleaner, delightDbWipeDataUseCase, notificationClient));
  }
}

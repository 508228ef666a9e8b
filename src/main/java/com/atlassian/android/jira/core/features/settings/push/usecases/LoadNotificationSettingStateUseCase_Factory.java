/*
 * Builds LoadNotificationSettingStateUseCase objects for Dagger from three providers: a push
 * settings repository, a notification settings repository and an integer SDK level. get() resolves
 * every provider afresh and passes the values to newInstance(), the only place the use case
 * constructor is called. create() only wraps the providers, while newInstance() lets callers hand
 * in values they have already resolved. Whether the repositories are shared between use cases
 * depends on how those providers are scoped, since nothing is cached here.
 */
package com.atlassian.android.jira.core.features.settings.push.usecases;

import com.atlassian.android.jira.core.features.settings.general.data.NotificationSettingsRepository;
import com.atlassian.android.jira.core.features.settings.push.data.PushSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadNotificationSettingStateUseCase_Factory implements Factory<LoadNotificationSettingStateUseCase> {
  private final Provider<PushSettingsRepository> pushSettingsRepositoryProvider;

  private final Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider;

  /**
   * Boxed Integer provider whose value is unboxed into the int parameter of newInstance, so a
   * provider returning null fails with a NullPointerException in get().
   */
  private final Provider<Integer> androidSdkProvider;

  public LoadNotificationSettingStateUseCase_Factory(
      Provider<PushSettingsRepository> pushSettingsRepositoryProvider,
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider,
      Provider<Integer> androidSdkProvider) {
    this.pushSettingsRepositoryProvider = pushSettingsRepositoryProvider;
    this.notificationSettingsRepositoryProvider = notificationSettingsRepositoryProvider;
    this.androidSdkProvider = androidSdkProvider;
  }

  @Override
  public LoadNotificationSettingStateUseCase get() {
    // Providers are read in constructor order (push, notification, SDK), and that order must match
    // the newInstance parameters.
    return newInstance(pushSettingsRepositoryProvider.get(), notificationSettingsRepositoryProvider.get(), androidSdkProvider.get());
  }

  public static LoadNotificationSettingStateUseCase_Factory create(
      Provider<PushSettingsRepository> pushSettingsRepositoryProvider,
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider,
      Provider<Integer> androidSdkProvider) {
    return new LoadNotificationSettingStateUseCase_Factory(pushSettingsRepositoryProvider, notificationSettingsRepositoryProvider, androidSdkProvider);
  }

  public static LoadNotificationSettingStateUseCase newInstance(
      PushSettingsRepository pushSettingsRepository,
      NotificationSettingsRepository notificationSettingsRepository, int androidSdk) {
    return new LoadNotificationSettingStateUseCase(pushSettingsRepository, notificationSettingsRepository, androidSdk);
  }
}

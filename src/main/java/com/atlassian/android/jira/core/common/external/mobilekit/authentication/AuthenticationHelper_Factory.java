/*
 * Dagger factory that assembles an AuthenticationHelper from six dependencies: authenticated
 * shared preferences, the authenticated account provider, the authenticated Room database, a
 * DelightDb data-wipe use case, the notification repository and app preferences. The constructor
 * and create only store providers, and nothing is resolved until get. get pulls one value from
 * each provider in a fixed order and passes them by position to newInstance. All six types differ,
 * so putting the arguments in the wrong order fails to compile rather than passing a wrong value.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.authentication;

import com.atlassian.android.jira.core.common.internal.data.local.sql.AuthenticatedRoomDatabase;
import com.atlassian.android.jira.core.common.internal.data.local.sql.DelightDbWipeDataUseCase;
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;
import com.atlassian.jira.infrastructure.data.cache.AuthenticatedSharedPrefs;
import com.atlassian.android.jira.core.features.notification.data.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationHelper_Factory implements Factory<AuthenticationHelper> {
  private final Provider<AuthenticatedSharedPrefs> authenticatedSharedPrefsProvider;

  private final Provider<AuthenticatedAccountProvider> authenticatedAccountProvider;

  private final Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider;

  private final Provider<DelightDbWipeDataUseCase> delightDbWipeDataUseCaseProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  /**
   * Only the providers are stored here and none of them is called, so building the factory does
   * not create any dependency.
   */
  public AuthenticationHelper_Factory(Provider<AuthenticatedSharedPrefs> authenticatedSharedPrefsProvider,
      Provider<AuthenticatedAccountProvider> authenticatedAccountProvider,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider,
      Provider<DelightDbWipeDataUseCase> delightDbWipeDataUseCaseProvider,
      Provider<NotificationRepository> notificationRepositoryProvider, Provider<AppPrefs> appPrefsProvider) {
    this.authenticatedSharedPrefsProvider = authenticatedSharedPrefsProvider;
    this.authenticatedAccountProvider = authenticatedAccountProvider;
    this.authenticatedRoomDatabaseProvider = authenticatedRoomDatabaseProvider;
    this.delightDbWipeDataUseCaseProvider = delightDbWipeDataUseCaseProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public AuthenticationHelper get() {
    // Each of the six providers is called once per get, in constructor-parameter order, and every
    // call returns a new AuthenticationHelper.
    return newInstance(authenticatedSharedPrefsProvider.get(), authenticatedAccountProvider.get(), authenticatedRoomDatabaseProvider.get(), delightDbWipeDataUseCaseProvider.get(), notificationRepositoryProvider.get(), appPrefsProvider.get());
  }

  /**
   * Static equivalent of the constructor, for components that build the factory themselves.
   */
  public static AuthenticationHelper_Factory create(
      Provider<AuthenticatedSharedPrefs> authenticatedSharedPrefsProvider,
      Provider<AuthenticatedAccountProvider> authenticatedAccountProvider,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider,
      Provider<DelightDbWipeDataUseCase> delightDbWipeDataUseCaseProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<AppPrefs> appPrefsProvider) {
    return new AuthenticationHelper_Factory(authenticatedSharedPrefsProvider, authenticatedAccountProvider, authenticatedRoomDatabaseProvider, delightDbWipeDataUseCaseProvider, notificationRepositoryProvider, appPrefsProvider);
  }

  /**
   * Builds the helper from values that are already resolved, with no providers involved, and
   * passes them to the AuthenticationHelper constructor in the same order.
   */
  public static AuthenticationHelper newInstance(AuthenticatedSharedPrefs authenticatedSharedPrefs,
      AuthenticatedAccountProvider authenticatedAccountProvider,
      AuthenticatedRoomDatabase authenticatedRoomDatabase,
      DelightDbWipeDataUseCase delightDbWipeDataUseCase, NotificationRepository notificationRepository,
      AppPrefs appPrefs) {
    return new AuthenticationHelper(authenticatedSharedPrefs, authenticatedAccountProvider, authenticatedRoomDatabase, delightDbWipeDataUseCase, notificationRepository, appPrefs);
  }
}

package com.atlassian.jira.feature.inapp.notifications.data;

import com.atlassian.android.jira.core.features.notification.data.NotificationRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class NotificationIssueUpdatesUseCase_Factory implements Factory<NotificationIssueUpdatesUseCase> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private NotificationIssueUpdatesUseCase_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public NotificationIssueUpdatesUseCase get() {
    return newInstance(notificationRepositoryProvider.get());
  }

  public static NotificationIssueUpdatesUseCase_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new NotificationIssueUpdatesUseCase_Factory(notificationRepositoryProvider);
  }

  public static NotificationIssueUpdatesUseCase newInstance(
      NotificationRepository notificationRepository) {
    return new NotificationIssueUpdatesUseCase(notificationRepository);
  }
}

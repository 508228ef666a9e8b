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
public final class GetIssueUpdatesUseCaseImpl_Factory implements Factory<GetIssueUpdatesUseCaseImpl> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private GetIssueUpdatesUseCaseImpl_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public GetIssueUpdatesUseCaseImpl get() {
    return newInstance(notificationRepositoryProvider.get());
  }

  public static GetIssueUpdatesUseCaseImpl_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new GetIssueUpdatesUseCaseImpl_Factory(notificationRepositoryProvider);
  }

  public static GetIssueUpdatesUseCaseImpl newInstance(
      NotificationRepository notificationRepository) {
    return new GetIssueUpdatesUseCaseImpl(notificationRepository);
  }
}

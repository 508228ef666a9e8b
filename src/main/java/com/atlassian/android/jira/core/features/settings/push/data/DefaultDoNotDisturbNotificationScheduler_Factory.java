package com.atlassian.android.jira.core.features.settings.push.data;

import android.app.Application;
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
public final class DefaultDoNotDisturbNotificationScheduler_Factory implements Factory<DefaultDoNotDisturbNotificationScheduler> {
  private final Provider<Application> applicationProvider;

  private DefaultDoNotDisturbNotificationScheduler_Factory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DefaultDoNotDisturbNotificationScheduler get() {
    return newInstance(applicationProvider.get());
  }

  public static DefaultDoNotDisturbNotificationScheduler_Factory create(
      Provider<Application> applicationProvider) {
    return new DefaultDoNotDisturbNotificationScheduler_Factory(applicationProvider);
  }

  public static DefaultDoNotDisturbNotificationScheduler newInstance(Application application) {
    return new DefaultDoNotDisturbNotificationScheduler(application);
  }
}

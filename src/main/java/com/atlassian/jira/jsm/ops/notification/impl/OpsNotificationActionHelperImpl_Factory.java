package com.atlassian.jira.jsm.ops.notification.impl;

import com.atlassian.jira.jsm.ops.notification.OpsNotificationManager;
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
public final class OpsNotificationActionHelperImpl_Factory implements Factory<OpsNotificationActionHelperImpl> {
  private final Provider<OpsNotificationManager> opsNotificationManagerProvider;

  private OpsNotificationActionHelperImpl_Factory(
      Provider<OpsNotificationManager> opsNotificationManagerProvider) {
    this.opsNotificationManagerProvider = opsNotificationManagerProvider;
  }

  @Override
  public OpsNotificationActionHelperImpl get() {
    return newInstance(opsNotificationManagerProvider.get());
  }

  public static OpsNotificationActionHelperImpl_Factory create(
      Provider<OpsNotificationManager> opsNotificationManagerProvider) {
    return new OpsNotificationActionHelperImpl_Factory(opsNotificationManagerProvider);
  }

  public static OpsNotificationActionHelperImpl newInstance(
      OpsNotificationManager opsNotificationManager) {
    return new OpsNotificationActionHelperImpl(opsNotificationManager);
  }
}

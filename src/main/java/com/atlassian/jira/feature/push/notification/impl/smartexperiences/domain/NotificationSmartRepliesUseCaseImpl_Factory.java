package com.atlassian.jira.feature.push.notification.impl.smartexperiences.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class NotificationSmartRepliesUseCaseImpl_Factory implements Factory<NotificationSmartRepliesUseCaseImpl> {
  @Override
  public NotificationSmartRepliesUseCaseImpl get() {
    return newInstance();
  }

  public static NotificationSmartRepliesUseCaseImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationSmartRepliesUseCaseImpl newInstance() {
    return new NotificationSmartRepliesUseCaseImpl();
  }

  private static final class InstanceHolder {
    static final NotificationSmartRepliesUseCaseImpl_Factory INSTANCE = new NotificationSmartRepliesUseCaseImpl_Factory();
  }
}

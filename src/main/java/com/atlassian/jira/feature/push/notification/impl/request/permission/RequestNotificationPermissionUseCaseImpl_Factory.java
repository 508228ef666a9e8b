package com.atlassian.jira.feature.push.notification.impl.request.permission;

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
public final class RequestNotificationPermissionUseCaseImpl_Factory implements Factory<RequestNotificationPermissionUseCaseImpl> {
  @Override
  public RequestNotificationPermissionUseCaseImpl get() {
    return newInstance();
  }

  public static RequestNotificationPermissionUseCaseImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequestNotificationPermissionUseCaseImpl newInstance() {
    return new RequestNotificationPermissionUseCaseImpl();
  }

  private static final class InstanceHolder {
    static final RequestNotificationPermissionUseCaseImpl_Factory INSTANCE = new RequestNotificationPermissionUseCaseImpl_Factory();
  }
}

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
public final class RequestNotificationPermissionProviderImpl_Factory implements Factory<RequestNotificationPermissionProviderImpl> {
  @Override
  public RequestNotificationPermissionProviderImpl get() {
    return newInstance();
  }

  public static RequestNotificationPermissionProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequestNotificationPermissionProviderImpl newInstance() {
    return new RequestNotificationPermissionProviderImpl();
  }

  private static final class InstanceHolder {
    static final RequestNotificationPermissionProviderImpl_Factory INSTANCE = new RequestNotificationPermissionProviderImpl_Factory();
  }
}

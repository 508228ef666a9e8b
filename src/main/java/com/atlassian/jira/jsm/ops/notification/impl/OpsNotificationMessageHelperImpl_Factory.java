package com.atlassian.jira.jsm.ops.notification.impl;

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
public final class OpsNotificationMessageHelperImpl_Factory implements Factory<OpsNotificationMessageHelperImpl> {
  @Override
  public OpsNotificationMessageHelperImpl get() {
    return newInstance();
  }

  public static OpsNotificationMessageHelperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OpsNotificationMessageHelperImpl newInstance() {
    return new OpsNotificationMessageHelperImpl();
  }

  private static final class InstanceHolder {
    static final OpsNotificationMessageHelperImpl_Factory INSTANCE = new OpsNotificationMessageHelperImpl_Factory();
  }
}

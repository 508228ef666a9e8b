package com.atlassian.jira.jsm.ops.notification.impl.settings.sounds;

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
public final class OverrideDNDPermissionImpl_Factory implements Factory<OverrideDNDPermissionImpl> {
  @Override
  public OverrideDNDPermissionImpl get() {
    return newInstance();
  }

  public static OverrideDNDPermissionImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OverrideDNDPermissionImpl newInstance() {
    return new OverrideDNDPermissionImpl();
  }

  private static final class InstanceHolder {
    static final OverrideDNDPermissionImpl_Factory INSTANCE = new OverrideDNDPermissionImpl_Factory();
  }
}

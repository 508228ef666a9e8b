package com.atlassian.jira.jsm.ops.alert.impl;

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
public final class AlertNavigationImpl_Factory implements Factory<AlertNavigationImpl> {
  @Override
  public AlertNavigationImpl get() {
    return newInstance();
  }

  public static AlertNavigationImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AlertNavigationImpl newInstance() {
    return new AlertNavigationImpl();
  }

  private static final class InstanceHolder {
    static final AlertNavigationImpl_Factory INSTANCE = new AlertNavigationImpl_Factory();
  }
}

package com.atlassian.jira.jsm.ops.oncall.impl;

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
public final class ScheduleNavigationImpl_Factory implements Factory<ScheduleNavigationImpl> {
  @Override
  public ScheduleNavigationImpl get() {
    return newInstance();
  }

  public static ScheduleNavigationImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScheduleNavigationImpl newInstance() {
    return new ScheduleNavigationImpl();
  }

  private static final class InstanceHolder {
    static final ScheduleNavigationImpl_Factory INSTANCE = new ScheduleNavigationImpl_Factory();
  }
}

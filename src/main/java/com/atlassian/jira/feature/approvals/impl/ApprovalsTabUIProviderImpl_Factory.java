package com.atlassian.jira.feature.approvals.impl;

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
public final class ApprovalsTabUIProviderImpl_Factory implements Factory<ApprovalsTabUIProviderImpl> {
  @Override
  public ApprovalsTabUIProviderImpl get() {
    return newInstance();
  }

  public static ApprovalsTabUIProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApprovalsTabUIProviderImpl newInstance() {
    return new ApprovalsTabUIProviderImpl();
  }

  private static final class InstanceHolder {
    static final ApprovalsTabUIProviderImpl_Factory INSTANCE = new ApprovalsTabUIProviderImpl_Factory();
  }
}

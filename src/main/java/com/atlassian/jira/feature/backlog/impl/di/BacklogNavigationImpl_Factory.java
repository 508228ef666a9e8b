package com.atlassian.jira.feature.backlog.impl.di;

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
public final class BacklogNavigationImpl_Factory implements Factory<BacklogNavigationImpl> {
  @Override
  public BacklogNavigationImpl get() {
    return newInstance();
  }

  public static BacklogNavigationImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BacklogNavigationImpl newInstance() {
    return new BacklogNavigationImpl();
  }

  private static final class InstanceHolder {
    static final BacklogNavigationImpl_Factory INSTANCE = new BacklogNavigationImpl_Factory();
  }
}

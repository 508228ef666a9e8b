package com.atlassian.jira.feature.issue.filter.domain;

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
public final class DefaultFiltersProviderImpl_Factory implements Factory<DefaultFiltersProviderImpl> {
  @Override
  public DefaultFiltersProviderImpl get() {
    return newInstance();
  }

  public static DefaultFiltersProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultFiltersProviderImpl newInstance() {
    return new DefaultFiltersProviderImpl();
  }

  private static final class InstanceHolder {
    static final DefaultFiltersProviderImpl_Factory INSTANCE = new DefaultFiltersProviderImpl_Factory();
  }
}

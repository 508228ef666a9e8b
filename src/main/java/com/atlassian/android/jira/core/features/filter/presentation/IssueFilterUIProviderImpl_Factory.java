package com.atlassian.android.jira.core.features.filter.presentation;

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
public final class IssueFilterUIProviderImpl_Factory implements Factory<IssueFilterUIProviderImpl> {
  @Override
  public IssueFilterUIProviderImpl get() {
    return newInstance();
  }

  public static IssueFilterUIProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IssueFilterUIProviderImpl newInstance() {
    return new IssueFilterUIProviderImpl();
  }

  private static final class InstanceHolder {
    static final IssueFilterUIProviderImpl_Factory INSTANCE = new IssueFilterUIProviderImpl_Factory();
  }
}

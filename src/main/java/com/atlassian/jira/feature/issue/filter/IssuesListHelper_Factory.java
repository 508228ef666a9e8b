package com.atlassian.jira.feature.issue.filter;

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
public final class IssuesListHelper_Factory implements Factory<IssuesListHelper> {
  @Override
  public IssuesListHelper get() {
    return newInstance();
  }

  public static IssuesListHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IssuesListHelper newInstance() {
    return new IssuesListHelper();
  }

  private static final class InstanceHolder {
    static final IssuesListHelper_Factory INSTANCE = new IssuesListHelper_Factory();
  }
}

package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.remote;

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
public final class RemoteIssueHierarchyTransformer_Factory implements Factory<RemoteIssueHierarchyTransformer> {
  @Override
  public RemoteIssueHierarchyTransformer get() {
    return newInstance();
  }

  public static RemoteIssueHierarchyTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteIssueHierarchyTransformer newInstance() {
    return new RemoteIssueHierarchyTransformer();
  }

  private static final class InstanceHolder {
    static final RemoteIssueHierarchyTransformer_Factory INSTANCE = new RemoteIssueHierarchyTransformer_Factory();
  }
}

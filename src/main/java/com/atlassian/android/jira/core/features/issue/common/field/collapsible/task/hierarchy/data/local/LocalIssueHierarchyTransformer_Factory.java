package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.local;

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
public final class LocalIssueHierarchyTransformer_Factory implements Factory<LocalIssueHierarchyTransformer> {
  @Override
  public LocalIssueHierarchyTransformer get() {
    return newInstance();
  }

  public static LocalIssueHierarchyTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalIssueHierarchyTransformer newInstance() {
    return new LocalIssueHierarchyTransformer();
  }

  private static final class InstanceHolder {
    static final LocalIssueHierarchyTransformer_Factory INSTANCE = new LocalIssueHierarchyTransformer_Factory();
  }
}

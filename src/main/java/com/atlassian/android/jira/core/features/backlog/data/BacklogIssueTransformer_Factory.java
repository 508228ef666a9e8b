package com.atlassian.android.jira.core.features.backlog.data;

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
public final class BacklogIssueTransformer_Factory implements Factory<BacklogIssueTransformer> {
  @Override
  public BacklogIssueTransformer get() {
    return newInstance();
  }

  public static BacklogIssueTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BacklogIssueTransformer newInstance() {
    return new BacklogIssueTransformer();
  }

  private static final class InstanceHolder {
    static final BacklogIssueTransformer_Factory INSTANCE = new BacklogIssueTransformer_Factory();
  }
}

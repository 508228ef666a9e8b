package com.atlassian.jira.feature.issue.remotedatasource.field;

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
public final class IssueFieldTypeTransformer_Factory implements Factory<IssueFieldTypeTransformer> {
  @Override
  public IssueFieldTypeTransformer get() {
    return newInstance();
  }

  public static IssueFieldTypeTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IssueFieldTypeTransformer newInstance() {
    return new IssueFieldTypeTransformer();
  }

  private static final class InstanceHolder {
    static final IssueFieldTypeTransformer_Factory INSTANCE = new IssueFieldTypeTransformer_Factory();
  }
}

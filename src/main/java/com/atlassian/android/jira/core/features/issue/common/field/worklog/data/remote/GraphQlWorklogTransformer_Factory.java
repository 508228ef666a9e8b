package com.atlassian.android.jira.core.features.issue.common.field.worklog.data.remote;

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
public final class GraphQlWorklogTransformer_Factory implements Factory<GraphQlWorklogTransformer> {
  @Override
  public GraphQlWorklogTransformer get() {
    return newInstance();
  }

  public static GraphQlWorklogTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GraphQlWorklogTransformer newInstance() {
    return new GraphQlWorklogTransformer();
  }

  private static final class InstanceHolder {
    static final GraphQlWorklogTransformer_Factory INSTANCE = new GraphQlWorklogTransformer_Factory();
  }
}

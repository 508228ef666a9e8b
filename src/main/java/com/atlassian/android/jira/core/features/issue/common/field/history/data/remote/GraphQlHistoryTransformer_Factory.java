package com.atlassian.android.jira.core.features.issue.common.field.history.data.remote;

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
public final class GraphQlHistoryTransformer_Factory implements Factory<GraphQlHistoryTransformer> {
  @Override
  public GraphQlHistoryTransformer get() {
    return newInstance();
  }

  public static GraphQlHistoryTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GraphQlHistoryTransformer newInstance() {
    return new GraphQlHistoryTransformer();
  }

  private static final class InstanceHolder {
    static final GraphQlHistoryTransformer_Factory INSTANCE = new GraphQlHistoryTransformer_Factory();
  }
}

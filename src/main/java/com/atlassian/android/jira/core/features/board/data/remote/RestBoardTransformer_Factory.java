package com.atlassian.android.jira.core.features.board.data.remote;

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
public final class RestBoardTransformer_Factory implements Factory<RestBoardTransformer> {
  @Override
  public RestBoardTransformer get() {
    return newInstance();
  }

  public static RestBoardTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestBoardTransformer newInstance() {
    return new RestBoardTransformer();
  }

  private static final class InstanceHolder {
    static final RestBoardTransformer_Factory INSTANCE = new RestBoardTransformer_Factory();
  }
}

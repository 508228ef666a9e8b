package com.atlassian.android.jira.core.features.board.data.local;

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
public final class DbBoardTransformer_Factory implements Factory<DbBoardTransformer> {
  @Override
  public DbBoardTransformer get() {
    return newInstance();
  }

  public static DbBoardTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DbBoardTransformer newInstance() {
    return new DbBoardTransformer();
  }

  private static final class InstanceHolder {
    static final DbBoardTransformer_Factory INSTANCE = new DbBoardTransformer_Factory();
  }
}

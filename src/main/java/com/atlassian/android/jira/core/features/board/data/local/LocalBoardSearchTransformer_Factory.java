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
public final class LocalBoardSearchTransformer_Factory implements Factory<LocalBoardSearchTransformer> {
  @Override
  public LocalBoardSearchTransformer get() {
    return newInstance();
  }

  public static LocalBoardSearchTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalBoardSearchTransformer newInstance() {
    return new LocalBoardSearchTransformer();
  }

  private static final class InstanceHolder {
    static final LocalBoardSearchTransformer_Factory INSTANCE = new LocalBoardSearchTransformer_Factory();
  }
}

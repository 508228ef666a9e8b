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
public final class RemoteBoardSearchTransformer_Factory implements Factory<RemoteBoardSearchTransformer> {
  @Override
  public RemoteBoardSearchTransformer get() {
    return newInstance();
  }

  public static RemoteBoardSearchTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteBoardSearchTransformer newInstance() {
    return new RemoteBoardSearchTransformer();
  }

  private static final class InstanceHolder {
    static final RemoteBoardSearchTransformer_Factory INSTANCE = new RemoteBoardSearchTransformer_Factory();
  }
}

package com.atlassian.jira.feature.board.impl.domain;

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
public final class PrefetchBoardUseCaseAsyncImpl_Factory implements Factory<PrefetchBoardUseCaseAsyncImpl> {
  @Override
  public PrefetchBoardUseCaseAsyncImpl get() {
    return newInstance();
  }

  public static PrefetchBoardUseCaseAsyncImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrefetchBoardUseCaseAsyncImpl newInstance() {
    return new PrefetchBoardUseCaseAsyncImpl();
  }

  private static final class InstanceHolder {
    static final PrefetchBoardUseCaseAsyncImpl_Factory INSTANCE = new PrefetchBoardUseCaseAsyncImpl_Factory();
  }
}

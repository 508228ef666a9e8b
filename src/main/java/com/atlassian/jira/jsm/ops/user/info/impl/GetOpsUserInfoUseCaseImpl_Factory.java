package com.atlassian.jira.jsm.ops.user.info.impl;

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
public final class GetOpsUserInfoUseCaseImpl_Factory implements Factory<GetOpsUserInfoUseCaseImpl> {
  @Override
  public GetOpsUserInfoUseCaseImpl get() {
    return newInstance();
  }

  public static GetOpsUserInfoUseCaseImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetOpsUserInfoUseCaseImpl newInstance() {
    return new GetOpsUserInfoUseCaseImpl();
  }

  private static final class InstanceHolder {
    static final GetOpsUserInfoUseCaseImpl_Factory INSTANCE = new GetOpsUserInfoUseCaseImpl_Factory();
  }
}

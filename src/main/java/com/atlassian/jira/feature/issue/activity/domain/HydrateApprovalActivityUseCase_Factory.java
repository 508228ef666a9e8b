package com.atlassian.jira.feature.issue.activity.domain;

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
public final class HydrateApprovalActivityUseCase_Factory implements Factory<HydrateApprovalActivityUseCase> {
  @Override
  public HydrateApprovalActivityUseCase get() {
    return newInstance();
  }

  public static HydrateApprovalActivityUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HydrateApprovalActivityUseCase newInstance() {
    return new HydrateApprovalActivityUseCase();
  }

  private static final class InstanceHolder {
    static final HydrateApprovalActivityUseCase_Factory INSTANCE = new HydrateApprovalActivityUseCase_Factory();
  }
}

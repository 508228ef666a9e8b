package com.atlassian.android.jira.core.features.issue.common.field.riskassessment;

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
public final class FetchRiskAssessmentUseCaseImpl_Factory implements Factory<FetchRiskAssessmentUseCaseImpl> {
  @Override
  public FetchRiskAssessmentUseCaseImpl get() {
    return newInstance();
  }

  public static FetchRiskAssessmentUseCaseImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FetchRiskAssessmentUseCaseImpl newInstance() {
    return new FetchRiskAssessmentUseCaseImpl();
  }

  private static final class InstanceHolder {
    static final FetchRiskAssessmentUseCaseImpl_Factory INSTANCE = new FetchRiskAssessmentUseCaseImpl_Factory();
  }
}

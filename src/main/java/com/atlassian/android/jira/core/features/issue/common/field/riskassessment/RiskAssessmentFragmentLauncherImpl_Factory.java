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
public final class RiskAssessmentFragmentLauncherImpl_Factory implements Factory<RiskAssessmentFragmentLauncherImpl> {
  @Override
  public RiskAssessmentFragmentLauncherImpl get() {
    return newInstance();
  }

  public static RiskAssessmentFragmentLauncherImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RiskAssessmentFragmentLauncherImpl newInstance() {
    return new RiskAssessmentFragmentLauncherImpl();
  }

  private static final class InstanceHolder {
    static final RiskAssessmentFragmentLauncherImpl_Factory INSTANCE = new RiskAssessmentFragmentLauncherImpl_Factory();
  }
}

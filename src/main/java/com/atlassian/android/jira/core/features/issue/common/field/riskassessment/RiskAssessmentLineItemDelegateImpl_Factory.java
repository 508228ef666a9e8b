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
public final class RiskAssessmentLineItemDelegateImpl_Factory implements Factory<RiskAssessmentLineItemDelegateImpl> {
  @Override
  public RiskAssessmentLineItemDelegateImpl get() {
    return newInstance();
  }

  public static RiskAssessmentLineItemDelegateImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RiskAssessmentLineItemDelegateImpl newInstance() {
    return new RiskAssessmentLineItemDelegateImpl();
  }

  private static final class InstanceHolder {
    static final RiskAssessmentLineItemDelegateImpl_Factory INSTANCE = new RiskAssessmentLineItemDelegateImpl_Factory();
  }
}

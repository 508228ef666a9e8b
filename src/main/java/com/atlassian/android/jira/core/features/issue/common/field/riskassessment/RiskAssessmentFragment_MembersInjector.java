package com.atlassian.android.jira.core.features.issue.common.field.riskassessment;

import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import javax.annotation.processing.Generated;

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
public final class RiskAssessmentFragment_MembersInjector implements MembersInjector<RiskAssessmentFragment> {
  private final Provider<IssueProvider> issueProvider;

  private final Provider<FetchRiskAssessmentUseCase> fetchRiskAssessmentUseCaseProvider;

  private RiskAssessmentFragment_MembersInjector(Provider<IssueProvider> issueProvider,
      Provider<FetchRiskAssessmentUseCase> fetchRiskAssessmentUseCaseProvider) {
    this.issueProvider = issueProvider;
    this.fetchRiskAssessmentUseCaseProvider = fetchRiskAssessmentUseCaseProvider;
  }

  @Override
  public void injectMembers(RiskAssessmentFragment instance) {
    injectIssueProvider(instance, issueProvider.get());
    injectFetchRiskAssessmentUseCase(instance, fetchRiskAssessmentUseCaseProvider.get());
  }

  public static MembersInjector<RiskAssessmentFragment> create(
      Provider<IssueProvider> issueProvider,
      Provider<FetchRiskAssessmentUseCase> fetchRiskAssessmentUseCaseProvider) {
    return new RiskAssessmentFragment_MembersInjector(issueProvider, fetchRiskAssessmentUseCaseProvider);
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.common.field.riskassessment.RiskAssessmentFragment.issueProvider")
  public static void injectIssueProvider(RiskAssessmentFragment instance,
      IssueProvider issueProvider) {
    instance.issueProvider = issueProvider;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.common.field.riskassessment.RiskAssessmentFragment.fetchRiskAssessmentUseCase")
  public static void injectFetchRiskAssessmentUseCase(RiskAssessmentFragment instance,
      FetchRiskAssessmentUseCase fetchRiskAssessmentUseCase) {
    instance.fetchRiskAssessmentUseCase = fetchRiskAssessmentUseCase;
  }
}

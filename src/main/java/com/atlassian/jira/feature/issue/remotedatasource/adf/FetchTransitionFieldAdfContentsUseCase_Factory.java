package com.atlassian.jira.feature.issue.remotedatasource.adf;

import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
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
public final class FetchTransitionFieldAdfContentsUseCase_Factory implements Factory<FetchTransitionFieldAdfContentsUseCase> {
  private final Provider<IssueProvider> issueProvider;

  private FetchTransitionFieldAdfContentsUseCase_Factory(Provider<IssueProvider> issueProvider) {
    this.issueProvider = issueProvider;
  }

  @Override
  public FetchTransitionFieldAdfContentsUseCase get() {
    return newInstance(issueProvider.get());
  }

  public static FetchTransitionFieldAdfContentsUseCase_Factory create(
      Provider<IssueProvider> issueProvider) {
    return new FetchTransitionFieldAdfContentsUseCase_Factory(issueProvider);
  }

  public static FetchTransitionFieldAdfContentsUseCase newInstance(IssueProvider issueProvider) {
    return new FetchTransitionFieldAdfContentsUseCase(issueProvider);
  }
}

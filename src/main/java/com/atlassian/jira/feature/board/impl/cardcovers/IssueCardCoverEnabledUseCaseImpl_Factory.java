package com.atlassian.jira.feature.board.impl.cardcovers;

import com.atlassian.jira.infrastructure.experimentsclient.ExperimentsClient;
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
public final class IssueCardCoverEnabledUseCaseImpl_Factory implements Factory<IssueCardCoverEnabledUseCaseImpl> {
  private final Provider<ExperimentsClient> experimentsClientProvider;

  private IssueCardCoverEnabledUseCaseImpl_Factory(
      Provider<ExperimentsClient> experimentsClientProvider) {
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public IssueCardCoverEnabledUseCaseImpl get() {
    return newInstance(experimentsClientProvider.get());
  }

  public static IssueCardCoverEnabledUseCaseImpl_Factory create(
      Provider<ExperimentsClient> experimentsClientProvider) {
    return new IssueCardCoverEnabledUseCaseImpl_Factory(experimentsClientProvider);
  }

  public static IssueCardCoverEnabledUseCaseImpl newInstance(ExperimentsClient experimentsClient) {
    return new IssueCardCoverEnabledUseCaseImpl(experimentsClient);
  }
}

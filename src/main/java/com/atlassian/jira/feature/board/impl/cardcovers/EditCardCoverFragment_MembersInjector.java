package com.atlassian.jira.feature.board.impl.cardcovers;

import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider;
import com.atlassian.jira.feature.board.cardcover.RemoveCardCoverUseCase;
import com.atlassian.jira.jwm.theme.GetJwmColourMappingUseCase;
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
public final class EditCardCoverFragment_MembersInjector implements MembersInjector<EditCardCoverFragment> {
  private final Provider<UpdateCardCoverUseCase> updateCardCoverUseCaseProvider;

  private final Provider<RemoveCardCoverUseCase> removeCardCoverUseCaseProvider;

  private final Provider<GetJwmColourMappingUseCase> getJwmColourMappingUseCaseProvider;

  private final Provider<IssueProvider> issueProvider;

  private EditCardCoverFragment_MembersInjector(
      Provider<UpdateCardCoverUseCase> updateCardCoverUseCaseProvider,
      Provider<RemoveCardCoverUseCase> removeCardCoverUseCaseProvider,
      Provider<GetJwmColourMappingUseCase> getJwmColourMappingUseCaseProvider,
      Provider<IssueProvider> issueProvider) {
    this.updateCardCoverUseCaseProvider = updateCardCoverUseCaseProvider;
    this.removeCardCoverUseCaseProvider = removeCardCoverUseCaseProvider;
    this.getJwmColourMappingUseCaseProvider = getJwmColourMappingUseCaseProvider;
    this.issueProvider = issueProvider;
  }

  @Override
  public void injectMembers(EditCardCoverFragment instance) {
    injectUpdateCardCoverUseCase(instance, updateCardCoverUseCaseProvider.get());
    injectRemoveCardCoverUseCase(instance, removeCardCoverUseCaseProvider.get());
    injectGetJwmColourMappingUseCase(instance, getJwmColourMappingUseCaseProvider.get());
    injectIssueProvider(instance, issueProvider.get());
  }

  public static MembersInjector<EditCardCoverFragment> create(
      Provider<UpdateCardCoverUseCase> updateCardCoverUseCaseProvider,
      Provider<RemoveCardCoverUseCase> removeCardCoverUseCaseProvider,
      Provider<GetJwmColourMappingUseCase> getJwmColourMappingUseCaseProvider,
      Provider<IssueProvider> issueProvider) {
    return new EditCardCoverFragment_MembersInjector(updateCardCoverUseCaseProvider, removeCardCoverUseCaseProvider, getJwmColourMappingUseCaseProvider, issueProvider);
  }

  @InjectedFieldSignature("com.atlassian.jira.feature.board.impl.cardcovers.EditCardCoverFragment.updateCardCoverUseCase")
  public static void injectUpdateCardCoverUseCase(EditCardCoverFragment instance,
      UpdateCardCoverUseCase updateCardCoverUseCase) {
    instance.updateCardCoverUseCase = updateCardCoverUseCase;
  }

  @InjectedFieldSignature("com.atlassian.jira.feature.board.impl.cardcovers.EditCardCoverFragment.removeCardCoverUseCase")
  public static void injectRemoveCardCoverUseCase(EditCardCoverFragment instance,
      RemoveCardCoverUseCase removeCardCoverUseCase) {
    instance.removeCardCoverUseCase = removeCardCoverUseCase;
  }

  @InjectedFieldSignature("com.atlassian.jira.feature.board.impl.cardcovers.EditCardCoverFragment.getJwmColourMappingUseCase")
  public static void injectGetJwmColourMappingUseCase(EditCardCoverFragment instance,
      GetJwmColourMappingUseCase getJwmColourMappingUseCase) {
    instance.getJwmColourMappingUseCase = getJwmColourMappingUseCase;
  }

  @InjectedFieldSignature("com.atlassian.jira.feature.board.impl.cardcovers.EditCardCoverFragment.issueProvider")
  public static void injectIssueProvider(EditCardCoverFragment instance,
      IssueProvider issueProvider) {
    instance.issueProvider = issueProvider;
  }
}

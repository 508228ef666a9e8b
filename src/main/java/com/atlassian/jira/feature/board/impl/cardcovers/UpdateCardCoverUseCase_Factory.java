package com.atlassian.jira.feature.board.impl.cardcovers;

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
public final class UpdateCardCoverUseCase_Factory implements Factory<UpdateCardCoverUseCase> {
  private final Provider<CardCoverRepository> repositoryProvider;

  private UpdateCardCoverUseCase_Factory(Provider<CardCoverRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateCardCoverUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateCardCoverUseCase_Factory create(
      Provider<CardCoverRepository> repositoryProvider) {
    return new UpdateCardCoverUseCase_Factory(repositoryProvider);
  }

  public static UpdateCardCoverUseCase newInstance(CardCoverRepository repository) {
    return new UpdateCardCoverUseCase(repository);
  }
}

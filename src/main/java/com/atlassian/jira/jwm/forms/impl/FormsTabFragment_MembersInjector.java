package com.atlassian.jira.jwm.forms.impl;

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
public final class FormsTabFragment_MembersInjector implements MembersInjector<FormsTabFragment> {
  private final Provider<FormsRepository> formsRepositoryProvider;

  private FormsTabFragment_MembersInjector(Provider<FormsRepository> formsRepositoryProvider) {
    this.formsRepositoryProvider = formsRepositoryProvider;
  }

  @Override
  public void injectMembers(FormsTabFragment instance) {
    injectFormsRepository(instance, formsRepositoryProvider.get());
  }

  public static MembersInjector<FormsTabFragment> create(
      Provider<FormsRepository> formsRepositoryProvider) {
    return new FormsTabFragment_MembersInjector(formsRepositoryProvider);
  }

  @InjectedFieldSignature("com.atlassian.jira.jwm.forms.impl.FormsTabFragment.formsRepository")
  public static void injectFormsRepository(FormsTabFragment instance,
      FormsRepository formsRepository) {
    instance.formsRepository = formsRepository;
  }
}

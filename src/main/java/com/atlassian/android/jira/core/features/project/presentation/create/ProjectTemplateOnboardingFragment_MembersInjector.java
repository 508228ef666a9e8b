package com.atlassian.android.jira.core.features.project.presentation.create;

import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.common.internal.presentation.mvp.PresentableDialogFragment_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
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
public final class ProjectTemplateOnboardingFragment_MembersInjector implements MembersInjector<ProjectTemplateOnboardingFragment> {
  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  private ProjectTemplateOnboardingFragment_MembersInjector(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
    this.errorDelegateProvider = errorDelegateProvider;
  }

  @Override
  public void injectMembers(ProjectTemplateOnboardingFragment instance) {
    PresentableDialogFragment_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
    PresentableDialogFragment_MembersInjector.injectErrorDelegate(instance, errorDelegateProvider.get());
  }

  public static MembersInjector<ProjectTemplateOnboardingFragment> create(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider) {
    return new ProjectTemplateOnboardingFragment_MembersInjector(messageDelegateProvider, errorDelegateProvider);
  }
}

package com.atlassian.android.jira.core.features.project.presentation.create;

import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.common.internal.presentation.mvp.PresentableDialogFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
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
public final class ProjectTemplateOnboardingFragment_Factory {
  private final Provider<ProjectTemplateOnboardingPresenter.Factory> presenterFactoryProvider;

  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  private ProjectTemplateOnboardingFragment_Factory(
      Provider<ProjectTemplateOnboardingPresenter.Factory> presenterFactoryProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.messageDelegateProvider = messageDelegateProvider;
    this.errorDelegateProvider = errorDelegateProvider;
  }

  public ProjectTemplateOnboardingFragment get(ProjectTemplateOnboardingDelegate delegate) {
    ProjectTemplateOnboardingFragment instance = newInstance(presenterFactoryProvider.get(), delegate);
    PresentableDialogFragment_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
    PresentableDialogFragment_MembersInjector.injectErrorDelegate(instance, errorDelegateProvider.get());
    return instance;
  }

  public static ProjectTemplateOnboardingFragment_Factory create(
      Provider<ProjectTemplateOnboardingPresenter.Factory> presenterFactoryProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider) {
    return new ProjectTemplateOnboardingFragment_Factory(presenterFactoryProvider, messageDelegateProvider, errorDelegateProvider);
  }

  public static ProjectTemplateOnboardingFragment newInstance(
      ProjectTemplateOnboardingPresenter.Factory presenterFactory,
      ProjectTemplateOnboardingDelegate delegate) {
    return new ProjectTemplateOnboardingFragment(presenterFactory, delegate);
  }
}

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
public final class CreateProjectFragment_Factory {
  private final Provider<CreateProjectPresenter.Factory> presenterFactoryProvider;

  private final Provider<ProjectTemplateOnboardingFragment.Factory> onboardingFragmentFactoryProvider;

  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  private CreateProjectFragment_Factory(
      Provider<CreateProjectPresenter.Factory> presenterFactoryProvider,
      Provider<ProjectTemplateOnboardingFragment.Factory> onboardingFragmentFactoryProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.onboardingFragmentFactoryProvider = onboardingFragmentFactoryProvider;
    this.messageDelegateProvider = messageDelegateProvider;
    this.errorDelegateProvider = errorDelegateProvider;
  }

  public CreateProjectFragment get(CreateProjectDelegate delegate) {
    CreateProjectFragment instance = newInstance(presenterFactoryProvider.get(), onboardingFragmentFactoryProvider.get(), delegate);
    PresentableDialogFragment_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
    PresentableDialogFragment_MembersInjector.injectErrorDelegate(instance, errorDelegateProvider.get());
    return instance;
  }

  public static CreateProjectFragment_Factory create(
      Provider<CreateProjectPresenter.Factory> presenterFactoryProvider,
      Provider<ProjectTemplateOnboardingFragment.Factory> onboardingFragmentFactoryProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider) {
    return new CreateProjectFragment_Factory(presenterFactoryProvider, onboardingFragmentFactoryProvider, messageDelegateProvider, errorDelegateProvider);
  }

  public static CreateProjectFragment newInstance(CreateProjectPresenter.Factory presenterFactory,
      ProjectTemplateOnboardingFragment.Factory onboardingFragmentFactory,
      CreateProjectDelegate delegate) {
    return new CreateProjectFragment(presenterFactory, onboardingFragmentFactory, delegate);
  }
}

package com.atlassian.android.jira.core.features.profile;

import com.atlassian.android.jira.core.base.di.qualifier.GlobalAnalyticsServerV3;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.internal.presentation.base.BaseFragment_MembersInjector;
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.di.authenticated.AuthenticatedComponent;
import com.atlassian.android.jira.core.features.invite.InviteUserToProductBottomSheet;
import com.atlassian.android.jira.core.features.invite.InviteUserViewModel;
import com.atlassian.mobilekit.module.appswitcher.AppSwitcher;
import com.atlassian.mobilekit.module.authentication.AuthApi;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import javax.annotation.processing.Generated;

@QualifierMetadata("com.atlassian.android.jira.core.base.di.qualifier.GlobalAnalyticsServerV3")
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
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<ProfilePresenter> presenterProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<InviteUserViewModel> viewModelProvider;

  private final Provider<AuthenticatedComponent> authenticatedComponentProvider;

  private final Provider<AppSwitcher> appSwitcherProvider;

  private final Provider<AtlassianUserTracking> atlassianUserTrackingProvider;

  private final Provider<InviteUserToProductBottomSheet.Factory> inviteUserBottomSheetFactoryProvider;

  private ProfileFragment_MembersInjector(Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ProfilePresenter> presenterProvider,
      Provider<JiraUserEventTracker> analyticsProvider, Provider<AuthApi> authApiProvider,
      Provider<InviteUserViewModel> viewModelProvider,
      Provider<AuthenticatedComponent> authenticatedComponentProvider,
      Provider<AppSwitcher> appSwitcherProvider,
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider,
      Provider<InviteUserToProductBottomSheet.Factory> inviteUserBottomSheetFactoryProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.authApiProvider = authApiProvider;
    this.viewModelProvider = viewModelProvider;
    this.authenticatedComponentProvider = authenticatedComponentProvider;
    this.appSwitcherProvider = appSwitcherProvider;
    this.atlassianUserTrackingProvider = atlassianUserTrackingProvider;
    this.inviteUserBottomSheetFactoryProvider = inviteUserBottomSheetFactoryProvider;
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    BaseFragment_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
    BaseFragment_MembersInjector.injectErrorDelegate(instance, errorDelegateProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectPresenterProvider(instance, presenterProvider);
    injectAnalytics(instance, analyticsProvider.get());
    injectAuthApi(instance, authApiProvider.get());
    injectViewModelProvider(instance, viewModelProvider);
    injectAuthenticatedComponent(instance, authenticatedComponentProvider.get());
    injectAppSwitcher(instance, appSwitcherProvider.get());
    injectAtlassianUserTracking(instance, atlassianUserTrackingProvider.get());
    injectInviteUserBottomSheetFactory(instance, inviteUserBottomSheetFactoryProvider.get());
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ProfilePresenter> presenterProvider,
      Provider<JiraUserEventTracker> analyticsProvider, Provider<AuthApi> authApiProvider,
      Provider<InviteUserViewModel> viewModelProvider,
      Provider<AuthenticatedComponent> authenticatedComponentProvider,
      Provider<AppSwitcher> appSwitcherProvider,
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider,
      Provider<InviteUserToProductBottomSheet.Factory> inviteUserBottomSheetFactoryProvider) {
    return new ProfileFragment_MembersInjector(messageDelegateProvider, errorDelegateProvider, fragmentInjectorProvider, presenterProvider, analyticsProvider, authApiProvider, viewModelProvider, authenticatedComponentProvider, appSwitcherProvider, atlassianUserTrackingProvider, inviteUserBottomSheetFactoryProvider);
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.profile.ProfileFragment.fragmentInjector")
  public static void injectFragmentInjector(ProfileFragment instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.profile.ProfileFragment.presenterProvider")
  public static void injectPresenterProvider(ProfileFragment instance,
      javax.inject.Provider<ProfilePresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.profile.ProfileFragment.analytics")
  public static void injectAnalytics(ProfileFragment instance, JiraUserEventTracker analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.profile.ProfileFragment.authApi")
  public static void injectAuthApi(ProfileFragment instance, AuthApi authApi) {
    instance.authApi = authApi;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.profile.ProfileFragment.viewModelProvider")
  public static void injectViewModelProvider(ProfileFragment instance,
      javax.inject.Provider<InviteUserViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.profile.ProfileFragment.authenticatedComponent")
  public static void injectAuthenticatedComponent(ProfileFragment instance,
      AuthenticatedComponent authenticatedComponent) {
    instance.authenticatedComponent = authenticatedComponent;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.profile.ProfileFragment.appSwitcher")
  public static void injectAppSwitcher(ProfileFragment instance, AppSwitcher appSwitcher) {
    instance.appSwitcher = appSwitcher;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.profile.ProfileFragment.atlassianUserTracking")
  @GlobalAnalyticsServerV3
  public static void injectAtlassianUserTracking(ProfileFragment instance,
      AtlassianUserTracking atlassianUserTracking) {
    instance.atlassianUserTracking = atlassianUserTracking;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.profile.ProfileFragment.inviteUserBottomSheetFactory")
  public static void injectInviteUserBottomSheetFactory(ProfileFragment instance,
      InviteUserToProductBottomSheet.Factory inviteUserBottomSheetFactory) {
    instance.inviteUserBottomSheetFactory = inviteUserBottomSheetFactory;
  }
}

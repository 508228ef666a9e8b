/*
 * Builds a ProjectsView from five provided dependencies plus the activity, attributes and style
 * the caller passes in. The instance keeps the providers, and get reads one value from each on
 * every call. It passes them, in constructor order, with the call's arguments to newInstance, the
 * only method that calls the view's constructor. create is a static wrapper around the
 * constructor. Apart from the providers, nothing is stored, so calls may come in any order once
 * the factory exists.
 */
package com.atlassian.android.jira.core.features.project.presentation;

import android.util.AttributeSet;
import androidx.fragment.app.FragmentActivity;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.features.profile.ProfileActionProvider;
import rx.Scheduler;

import javax.inject.Provider;

/**
 * View factory where the activity, attributes and style are passed at call time and the other
 * dependencies come from providers.
 */
public final class ProjectsView_Factory {
  /**
   * Boxed Long: get unboxes it into newInstance's long parameter, so a provider that yields null
   * throws NullPointerException there.
   */
  private final Provider<Long> debounceMillisProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  /**
   * The main and computation providers share the Scheduler type, so only their position in each
   * signature keeps the two roles apart; swapping them still compiles.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<ProfileActionProvider.Factory> profileActionProviderFactoryProvider;

  public ProjectsView_Factory(Provider<Long> debounceMillisProvider, Provider<ErrorDelegate> errorDelegateProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<ProfileActionProvider.Factory> profileActionProviderFactoryProvider) {
    this.debounceMillisProvider = debounceMillisProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.profileActionProviderFactoryProvider = profileActionProviderFactoryProvider;
  }

  public ProjectsView get(FragmentActivity activity, AttributeSet attrs, int defStyleAttr) {
    // Each call asks every provider again, so whether two views share a dependency depends on how
    // that provider is bound.
    return newInstance(debounceMillisProvider.get(), errorDelegateProvider.get(), mainSchedulerProvider.get(), computationSchedulerProvider.get(), profileActionProviderFactoryProvider.get(), activity, attrs, defStyleAttr);
  }

  public static ProjectsView_Factory create(Provider<Long> debounceMillisProvider, Provider<ErrorDelegate> errorDelegateProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<ProfileActionProvider.Factory> profileActionProviderFactoryProvider) {
    return new ProjectsView_Factory(debounceMillisProvider, errorDelegateProvider, mainSchedulerProvider, computationSchedulerProvider, profileActionProviderFactoryProvider);
  }

  public static ProjectsView newInstance(long debounceMillis, ErrorDelegate errorDelegate, Scheduler mainScheduler, Scheduler computationScheduler, ProfileActionProvider.Factory profileActionProviderFactory, FragmentActivity activity, AttributeSet attrs, int defStyleAttr) {
    return new ProjectsView(debounceMillis, errorDelegate, mainScheduler, computationScheduler, profileActionProviderFactory, activity, attrs, defStyleAttr);
  }
}
